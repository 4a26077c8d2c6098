// Stands in for kotlinx's ListClosed node (renamed): once in a handler list, nodes asking for a forbidden permission are refused.
package unnamed;

public final class ErrorCode extends LockFreeLinkedListNode {
    public final int forbidden;

    public ErrorCode(int forbidden) {
        this.forbidden = forbidden;
    }
}
