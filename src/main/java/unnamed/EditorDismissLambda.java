/*
 * Clears both editor states together, the same pair EditorSaveLambda clears after a save, so the
 * editor closes whether it was opened for adding or for editing.
 */
package unnamed;

/** Closes the phrase editor: neither adding nor editing. */
public final class EditorDismissLambda implements Action {
    public final MutableValue addingPhraseState;
    public final MutableValue editingIndexState;

    public EditorDismissLambda(MutableValue addingPhraseState, MutableValue editingIndexState) {
        this.addingPhraseState = addingPhraseState;
        this.editingIndexState = editingIndexState;
    }

    @Override
    public Object invoke() {
        addingPhraseState.setValue(false);
        editingIndexState.setValue(null);
        return Unit.INSTANCE;
    }
}
