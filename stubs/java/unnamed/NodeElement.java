// Stands in for Compose UI's ModifierNodeElement: a modifier element that creates its node once and updates it after.
package unnamed;

import java.util.Arrays;

public abstract class NodeElement implements ComposeModifier {
    public abstract BaseNode create();

    // By default the node keeps the latest element.
    public void update(BaseNode node) {
        node.element = this;
    }

    // node, given this element: what create returns for the nodes that only read their element.
    protected final BaseNode holding(BaseNode node) {
        update(node);
        return node;
    }

    // What makes two elements of one class equal; null leaves each element equal to itself alone.
    protected Object[] values() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        Object[] values = values();
        return values == null ? this == o : o != null && o.getClass() == getClass() && Arrays.equals(values, ((NodeElement) o).values());
    }

    @Override
    public int hashCode() {
        Object[] values = values();
        return values == null ? System.identityHashCode(this) : Arrays.hashCode(values);
    }
}
