package unnamed;

/** The first waiting entry of a list: its 1-based number, shown as the title, and its key. */
public final class PendingEntry {
    public final Integer title;
    public final KeyRecord key;

    public PendingEntry(Integer title, KeyRecord key) {
        this.title = title;
        this.key = key;
    }
}
