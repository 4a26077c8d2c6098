// Stands in for kotlinx's LockFreeLinkedListNode (obfuscated): a node of a circular doubly linked list.
package unnamed;

/**
 * A node is removed by swapping its next link for a RemovedNode (compare-and-swap, no lock); the removed
 * nodes are then unlinked, and nodes added, under one lock. A node in no list links to itself.
 */
public class LockFreeLinkedListNode {
    public static final long NEXT_OFFSET = UnsafeAccess.offset(LockFreeLinkedListNode.class, "next");
    public static final long REMOVED_REF_OFFSET = UnsafeAccess.offset(LockFreeLinkedListNode.class, "removedRef");
    public volatile Object next = this;
    public volatile LockFreeLinkedListNode prev = this;
    /** The RemovedNode that removed nodes before this one put in their next link, made once. */
    public volatile RemovedNode removedRef;

    /** The raw next link. */
    public final Object getNext() {
        return next;
    }

    public final boolean isRemoved() {
        return next instanceof RemovedNode;
    }

    /** The following node, whether or not this one was removed. */
    public final LockFreeLinkedListNode nextNode() {
        Object link = next;
        return link instanceof RemovedNode ? ((RemovedNode) link).ref : (LockFreeLinkedListNode) link;
    }

    /** Unlinks the removed nodes just before this one. */
    public final void unlinkRemovedBefore() {
        synchronized (LockFreeLinkedListNode.class) {
            while (true) {
                LockFreeLinkedListNode live = prev;
                while (live.isRemoved()) live = live.prev;
                Object link = live.next;
                if (link instanceof RemovedNode) continue;
                if (link == this || UnsafeAccess.UNSAFE.compareAndSwapObject(live, NEXT_OFFSET, link, this)) {
                    prev = live;
                    return;
                }
            }
        }
    }
}
