/*
 * Node element that creates a WrapperNode bound to itself; equality is by identity with a constant
 * hash of 234, and update leaves the node unchanged.
 */
package unnamed;

public final class ModifierWrapper extends NodeElement {
    public WrapperNode delegate;
    public t20 coordinator;

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final BaseNode create() {
        return new WrapperNode(this);
    }

    @Override
    public final void update(BaseNode linkedto) {
        WrapperNode node = (WrapperNode)linkedto;
    }

    @Override
    public final int hashCode() {
        return 234;
    }
}
