// Stands in for Compose UI's LayoutModifierNode: measures and places the content it wraps (padding, size and the like).
package unnamed;

public abstract class MeasureNode<E> extends BaseNode<E> {
    public abstract LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints);
}
