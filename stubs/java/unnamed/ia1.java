// Stands in for Compose UI's LayoutNodeDrawScope (renamed): a layout node's drawing, done through its canvas draw scope.
package unnamed;

public final class ia1 {
    public final gw T;

    public ia1(gw scope) {
        this.T = scope;
    }
}
