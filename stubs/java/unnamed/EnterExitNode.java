// Stands in for Compose animation's enter/exit transition node (renamed): its enter and exit transitions, the alignment its content had, and the offset after exit when the exit has no slide.
package unnamed;

public final class EnterExitNode {
    public EnterAnimation enter;
    public ExitAnimation exit;
    public PackedOffset exitOffset;
    public Alignment alignment;

    public EnterExitNode(EnterAnimation enter, ExitAnimation exit, PackedOffset exitOffset, Alignment alignment) {
        this.enter = enter;
        this.exit = exit;
        this.exitOffset = exitOffset;
        this.alignment = alignment;
    }

    /** The alignment of the size change in force: the enter's, else the exit's, else none. */
    public Alignment currentAlignment() {
        SizeChange change = enter.data.changeSize != null ? enter.data.changeSize : exit.data.changeSize;
        return change != null ? change.alignment : null;
    }
}
