// Stands in for Compose foundation's LazyLayoutPinnableItem: one lazy item that can be pinned; pinning it pins its parent item too.
package unnamed;

public final class PinnableEntry {
    public final Object key;
    public final PinnedList pinned;
    /** The item's index in the layout, refreshed on each composition. */
    public int index = -1;
    /** The enclosing pinnable item, or null. */
    public final MutableState parentState = new MutableState(null);
    public int pinCount;
    /** The parent this item pinned while pinned itself. */
    public PinnableEntry pinnedParent;

    public PinnableEntry(Object key, PinnedList pinned) {
        this.key = key;
        this.pinned = pinned;
    }

    public PinnableEntry pin() {
        if (pinCount == 0) {
            pinned.add(this);
            PinnableEntry parent = (PinnableEntry) parentState.getValue();
            if (parent != null) parent.pin();
            pinnedParent = parent;
        }
        pinCount++;
        return this;
    }

    public void release() {
        if (pinCount <= 0) throw new IllegalStateException("Release should only be called once");
        pinCount--;
        if (pinCount == 0) {
            pinned.remove(this);
            if (pinnedParent != null) pinnedParent.release();
            pinnedParent = null;
        }
    }

    /** Leaving the composition drops every pin still held. */
    public void dispose() {
        while (pinCount > 0) release();
    }
}
