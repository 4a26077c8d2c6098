// Stands in for Compose UI's semantics property setters (SemanticsPropertiesKt, renamed).
package unnamed;

public final class Dispatch {
    /** The delegated semantics properties of the file class; none are read through it here. */
    public static final PropertyRef[] delegatedProperties = new PropertyRef[0];

    public static void setIndex(Node node, int index) {
        node.set(NodeProperties.indexProperty, index);
    }

    public static void dispatch(Node node, Object root) {
        node.set(NodeProperties.rootProperty, root);
    }
}
