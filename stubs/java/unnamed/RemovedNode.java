// Stands in for kotlinx's Removed marker (obfuscated): the next link of a removed list node, wrapping the real next node.
package unnamed;

public final class RemovedNode {
    public final LockFreeLinkedListNode ref;

    public RemovedNode(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }
}
