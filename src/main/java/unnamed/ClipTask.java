package unnamed;

import java.util.ArrayList;

/**
 * An edit of ClipHistory.history for ClipHistory.update. Kind 0 records text as the newest
 * entry (an equal entry moves to the front and keeps its pin); kind 1 removes text; kind 2 flips its pin.
 */
public final class ClipTask implements Callback {
    public final String text;
    public final byte kind;

    public ClipTask(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        LimitedItemList history = (LimitedItemList) input;
        ArrayList kept = new ArrayList();
        boolean pinned = false;
        for (Object element : history.items) {
            ItemEntry entry = (ItemEntry) element;
            if (entry.text.equals(text)) {
                pinned |= entry.pinned;
                if (kind == 2) {
                    kept.add(new ItemEntry(text, entry.time, !entry.pinned));
                }
            } else {
                kept.add(entry);
            }
        }
        if (kind == 0) {
            kept.add(0, new ItemEntry(text, System.currentTimeMillis(), pinned));
        }
        history.items = kept;
        return history;
    }
}
