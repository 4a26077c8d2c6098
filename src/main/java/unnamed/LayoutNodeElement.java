/*
 * Describes a layout node by its owner: create builds a new LayoutNodeImpl and update reuses one,
 * both copying the owner and marking the node dirty.
 */
package unnamed;

final class LayoutNodeElement extends NodeElement {
    public final LayoutOwner owner;

    public LayoutNodeElement(LayoutOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        LayoutNodeElement n = o instanceof LayoutNodeElement ? (LayoutNodeElement) o : null;
        // Owners are compared by identity; equal owners give equal hashes below.
        return n != null && this.owner == n.owner;
    }

    @Override
    public int hashCode() {
        // The true term is a constant offset, so the hash varies only with the owner.
        return Boolean.hashCode(true) + (this.owner.hashCode() * 31);
    }

    @Override
    public BaseNode create() {
        LayoutNodeImpl t = new LayoutNodeImpl((byte) 0);
        t.owner = this.owner;
        t.dirty = true;
        return t;
    }

    @Override
    public void update(BaseNode modifierNode) {
        LayoutNodeImpl node = (LayoutNodeImpl) modifierNode;
        node.owner = this.owner;
        node.dirty = true;
    }
}
