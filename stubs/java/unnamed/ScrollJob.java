// Stands in for a renamed library object (unknown) that may carry a ScrollHeader.
package unnamed;

public final class ScrollJob {
    public ScrollHeader header;
    /** The tag KaomojiValueProvider's kind 2 creates it with. */
    public final int flags;

    public ScrollJob(int flags) {
        this.flags = flags;
    }
}
