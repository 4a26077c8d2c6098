// Stands in for kotlinx's NodeList (obfuscated): the head of a job's list of handlers and children.
package unnamed;

public final class NodeList extends LockFreeLinkedListNode implements IncompleteState {
    public volatile boolean active;
    /** The permission bits closed by the ErrorCode nodes added so far. */
    public int closed;

    public NodeList(boolean active) {
        this.active = active;
    }

    @Override
    public boolean c() {
        return active;
    }

    @Override
    public NodeList d() {
        return this;
    }

    /** Adds node last, unless the list was closed to permission; an ErrorCode node closes its bits. */
    public boolean handle(LockFreeLinkedListNode node, int permission) {
        synchronized (LockFreeLinkedListNode.class) {
            if ((closed & permission) != 0) return false;
            if (node instanceof ErrorCode) closed |= ((ErrorCode) node).forbidden;
            while (true) {
                unlinkRemovedBefore();
                LockFreeLinkedListNode last = prev;
                node.prev = last;
                node.next = this;
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(last, NEXT_OFFSET, this, node)) {
                    prev = node;
                    return true;
                }
            }
        }
    }
}
