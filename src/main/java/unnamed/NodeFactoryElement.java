/*
 * Describes a FactoryNode built from a kind and a factory operation, identified by a key. create
 * makes a new node with both values, and update copies them onto an existing node. equals and
 * hashCode look only at kind and key, so two elements that differ only in their factory compare
 * equal.
 */
package unnamed;

final class NodeFactoryElement extends NodeElement {
    public final BinaryOperation factory;
    public final Object key;
    public final NodeKind kind;

    public NodeFactoryElement(NodeKind nodeKind, BinaryOperation binaryOperation, Object obj) {
        this.kind = nodeKind;
        this.factory = binaryOperation;
        this.key = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NodeFactoryElement.class != obj.getClass()) {
            return false;
        }
        NodeFactoryElement nodeFactoryElement = (NodeFactoryElement) obj;
        // The factory is left out of equality, so a changed factory with the same kind and key
        // still compares equal.
        return this.kind == nodeFactoryElement.kind && this.key.equals(nodeFactoryElement.key);
    }

    @Override
    public final BaseNode create() {
        FactoryNode factoryNode = new FactoryNode();
        factoryNode.kind = this.kind;
        factoryNode.factory = this.factory;
        return factoryNode;
    }

    @Override
    public final void update(BaseNode baseNode) {
        // Overwrites both fields in place, so the node picks up the current factory even when
        // equals reports no change.
        FactoryNode factoryNode = (FactoryNode) baseNode;
        factoryNode.kind = this.kind;
        factoryNode.factory = this.factory;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + KeyBuilder.combineHash(this.kind.hashCode() * 31, 31, false);
    }
}
