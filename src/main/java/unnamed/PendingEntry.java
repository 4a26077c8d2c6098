package unnamed;

import java.util.List;

/** The first waiting entry of a list: its 1-based number, shown as the title, and its key. */
public final class PendingEntry {
    public final Integer title;
    public final KeyRecord key;

    public PendingEntry(Integer title, KeyRecord key) {
        this.title = title;
        this.key = key;
    }

    /** The first entry of an opened list that waits for its password or its confirmation, or null. */
    public static PendingEntry findFirst(List results) {
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) instanceof PasswordItem) {
                return new PendingEntry(i + 1, ((PasswordItem) results.get(i)).key);
            }
        }
        return null;
    }
}
