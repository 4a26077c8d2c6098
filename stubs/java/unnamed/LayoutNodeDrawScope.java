// Stands in for Compose UI's LayoutNodeDrawScope (renamed): a layout node's drawing, done through its canvas draw scope.
package unnamed;

public final class LayoutNodeDrawScope {
    public final CanvasDrawScope canvasDrawScope;

    public LayoutNodeDrawScope(CanvasDrawScope scope) {
        this.canvasDrawScope = scope;
    }
}
