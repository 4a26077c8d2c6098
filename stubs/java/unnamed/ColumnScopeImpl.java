// Stands in for Compose foundation's ColumnScopeInstance: the receiver a Column's content runs in.
package unnamed;

public final class ColumnScopeImpl {
    public static final ColumnScopeImpl INSTANCE = new ColumnScopeImpl();

    private ColumnScopeImpl() {
    }
}
