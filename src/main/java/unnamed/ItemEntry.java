package unnamed;

/** One clipboard history entry; pinned entries are kept whatever the capacity. */
public final class ItemEntry {
    public final String text;
    public final long time;
    public final boolean pinned;

    public ItemEntry(String text, long time, boolean pinned) {
        this.text = text;
        this.time = time;
        this.pinned = pinned;
    }
}
