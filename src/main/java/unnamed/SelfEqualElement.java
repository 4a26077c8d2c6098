/*
 * Element that equals only itself, hashes by its source's drag session, and returns that existing
 * session from create instead of building a new node.
 */
package unnamed;

public final class SelfEqualElement extends NodeElement {
    public final DragEventListener source;

    public SelfEqualElement(DragEventListener dragEventListener) {
        this.source = dragEventListener;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.source.session.hashCode();
    }

    @Override
    public final BaseNode create() {
        return this.source.session;
    }

    @Override
    public final void update(BaseNode node) {
        DragSession dragNode = (DragSession) node;
    }
}
