// Stands in for Compose UI's LayoutNode: a node of the tree a composition builds; the setters fill in its policy, locals, key hash and modifier.
package unnamed;

import java.util.ArrayList;

public final class UiNode {
    public static final Action CONSTRUCTOR = UiNode::new;
    public static final BinaryOperation SET_MEASURE_POLICY = (node, value) -> {
        ((UiNode) node).measurePolicy = value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperation SET_LOCALS = (node, value) -> {
        ((UiNode) node).locals = (LocalsMap) value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperation SET_KEY_HASH = (node, value) -> {
        ((UiNode) node).compositeKeyHash = (Integer) value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperation SET_MODIFIER = (node, value) -> {
        ((UiNode) node).modifier = value;
        return UnitValue.INSTANCE;
    };

    public UiNode parent;
    public final ArrayList<UiNode> children = new ArrayList<>();
    public Object measurePolicy;
    public LocalsMap locals;
    public int compositeKeyHash;
    public Object modifier;

    void setChildren(ArrayList<UiNode> nodes) {
        if (nodes.equals(children)) {
            return;
        }
        for (UiNode child : children) {
            child.parent = null;
        }
        children.clear();
        children.addAll(nodes);
        for (UiNode child : nodes) {
            child.parent = this;
        }
    }
}
