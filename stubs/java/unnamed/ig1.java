// Stands in for kotlinx's LockFreeLinkedListNode (obfuscated): a node of a circular doubly linked list.
package unnamed;

/**
 * A node is removed by swapping its next link for a t92 (compare-and-swap, no lock); the removed
 * nodes are then unlinked, and nodes added, under one lock. A node in no list links to itself.
 */
public class ig1 {
    public static final long T = UnsafeAccess.offset(ig1.class, "next");
    public static final long V = UnsafeAccess.offset(ig1.class, "removedRef");
    public volatile Object next = this;
    public volatile ig1 prev = this;
    /** The t92 that removed nodes before this one put in their next link, made once. */
    public volatile t92 removedRef;

    /** The raw next link. */
    public final Object h() {
        return next;
    }

    public final boolean isRemoved() {
        return next instanceof t92;
    }

    /** The following node, whether or not this one was removed. */
    public final ig1 nextNode() {
        Object link = next;
        return link instanceof t92 ? ((t92) link).ref : (ig1) link;
    }

    /** Unlinks the removed nodes just before this one. */
    public final void f() {
        synchronized (ig1.class) {
            while (true) {
                ig1 live = prev;
                while (live.isRemoved()) live = live.prev;
                Object link = live.next;
                if (link instanceof t92) continue;
                if (link == this || UnsafeAccess.UNSAFE.compareAndSwapObject(live, T, link, this)) {
                    prev = live;
                    return;
                }
            }
        }
    }
}
