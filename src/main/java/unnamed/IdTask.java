/*
 * Removes one phrase by working on a copy of the list, so the list it was given is left as it was.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Phrase list edit (kind 7): removes the phrase at index. */
public final class IdTask implements Callback {
    public final int index;
    public final byte kind;

    public IdTask(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object phrases) {
        ArrayList edited = new ArrayList((List) phrases);
        // An index out of range, including a negative one, gives back an unchanged copy instead of
        // throwing.
        if (index >= 0 && index < edited.size()) edited.remove(index);
        return edited;
    }
}
