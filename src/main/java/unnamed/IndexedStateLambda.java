/*
 * Renames one phrase group by copying the stored groups, replacing the entry at index with a new
 * group that keeps the old phrases and count, and saving the copy.
 */
package unnamed;

import java.util.ArrayList;

/** Renames phrase group index to the given name (blank keeps the old one) and closes the dialog. */
public final class IndexedStateLambda implements Callback {
    public final byte tag;
    public final int index;
    public final MutableValue renamingIndexState;

    public IndexedStateLambda(byte tag, int index, MutableValue renamingIndexState) {
        this.tag = tag;
        this.index = index;
        this.renamingIndexState = renamingIndexState;
    }

    @Override
    public Object invoke(Object argument) {
        String name = StringOps.trim((String) argument);
        ArrayList groups = new ArrayList(PhraseStore.groups());
        // A name that trims to empty, or an index past the end of the list, skips the save.
        if (!name.isEmpty() && index < groups.size()) {
            PhraseGroup group = (PhraseGroup) groups.get(index);
            groups.set(index, new PhraseGroup(name, group.phrases, group.count));
            PhraseStore.save(groups);
        }
        // The dialog closes in every case, so a blank name also dismisses it.
        renamingIndexState.setValue(null);
        return Unit.INSTANCE;
    }
}
