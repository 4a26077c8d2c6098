// Stands in for Compose UI's node traversal visitors (renamed): kind 4 looks for a static text node and keeps it, as the layout result, in the holder.
package unnamed;

public final class NodeVisitor implements Callback {
    public final SelectedHolder holder;
    public final BaseNode from;
    public final byte kind;

    public NodeVisitor(SelectedHolder holder, BaseNode from, byte kind) {
        this.holder = holder;
        this.from = from;
        this.kind = kind;
    }

    /** Whether the walk goes on. */
    @Override
    public Object invoke(Object node) {
        if (kind == 4 && node instanceof StaticTextNode) {
            holder.value = node;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
