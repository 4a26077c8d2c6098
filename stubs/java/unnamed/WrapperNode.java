// Stands in for a renamed Compose UI modifier node that keeps the ModifierWrapper element it was created from.
package unnamed;

public final class WrapperNode extends BaseNode {
    public final NodeElement element;

    public WrapperNode(NodeElement element) {
        this.element = element;
    }
}
