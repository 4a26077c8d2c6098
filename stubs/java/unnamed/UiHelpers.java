// Stands in for Compose UI's DelegatableNode helpers: the layout node a modifier node belongs to, as its coordinator or its layout node.
package unnamed;

public final class UiHelpers {
    /** kind is the Compose node-kind mask asked for; every modifier node here draws and lays out in its layout node. */
    public static UiNode requireCoordinator(BaseNode node, int kind) {
        return requireLayoutNode(node);
    }

    public static UiNode requireLayoutNode(BaseNode node) {
        if (node.node == null) throw new IllegalStateException("The modifier node is not attached to a layout node");
        return node.node;
    }
}
