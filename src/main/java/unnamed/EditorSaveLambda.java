/*
 * Reads the selected group when the save happens and writes the phrase through PhraseStore, then
 * resets the two editor states that EditorDismissLambda also resets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the phrase editor's text in the selected group: appended when adding, in place of phrase
 * editingIndex when editing. Blank text saves nothing. Either way the editor closes.
 */
public final class EditorSaveLambda implements Callback {
    /**
     * Null means a new phrase is being added. Otherwise this is the position of the phrase to
     * replace in the selected group.
     */
    public final Integer editingIndex;
    public final IntState selected;
    public final MutableValue addingPhraseState;
    public final MutableValue editingIndexState;
    public final byte tag;

    public EditorSaveLambda(Integer editingIndex, IntState selected, MutableValue addingPhraseState, MutableValue editingIndexState, byte tag) {
        this.editingIndex = editingIndex;
        this.selected = selected;
        this.addingPhraseState = addingPhraseState;
        this.editingIndexState = editingIndexState;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object text) {
        // Trimming first means text made only of spaces counts as blank and is not saved.
        String phrase = StringOps.trim((String) text);
        if (!phrase.isEmpty()) {
            int group = selected.getValue();
            if (editingIndex == null) {
                PhraseStore.add(phrase, group);
            } else {
                int index = editingIndex;
                // The group's list is copied and the copy is returned, so the list passed in stays
                // unchanged. An index past the end leaves the copy as it was: for example, index 5
                // in a group of 3 phrases changes nothing.
                PhraseStore.update(group, phrases -> {
                    ArrayList edited = new ArrayList((List) phrases);
                    if (index < edited.size()) edited.set(index, phrase);
                    return edited;
                });
            }
        }
        addingPhraseState.setValue(false);
        editingIndexState.setValue(null);
        return Unit.INSTANCE;
    }
}
