// Stands in for kotlinx's NodeList (obfuscated): the head of a job's list of handlers and children.
package unnamed;

public final class sq1 extends ig1 implements IncompleteState {
    public volatile boolean active;
    /** The permission bits closed by the ErrorCode nodes added so far. */
    public int closed;

    public sq1(boolean active) {
        this.active = active;
    }

    @Override
    public boolean c() {
        return active;
    }

    @Override
    public sq1 d() {
        return this;
    }

    /** Adds node last, unless the list was closed to permission; an ErrorCode node closes its bits. */
    public boolean handle(ig1 node, int permission) {
        synchronized (ig1.class) {
            if ((closed & permission) != 0) return false;
            if (node instanceof ErrorCode) closed |= ((ErrorCode) node).forbidden;
            while (true) {
                f();
                ig1 last = prev;
                node.prev = last;
                node.next = this;
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(last, T, this, node)) {
                    prev = node;
                    return true;
                }
            }
        }
    }
}
