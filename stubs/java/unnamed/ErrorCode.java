// Stands in for kotlinx's ListClosed node (renamed): once in a handler list, nodes asking for a forbidden permission are refused.
package unnamed;

public final class ErrorCode extends ig1 {
    public final int forbidden;

    public ErrorCode(int forbidden) {
        this.forbidden = forbidden;
    }
}
