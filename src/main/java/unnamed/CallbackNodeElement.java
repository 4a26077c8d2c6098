/*
 * Describes a CallbackNode by the callback it carries, creating a node with that callback or
 * handing the callback to an existing node.
 */
package unnamed;

final class CallbackNodeElement extends NodeElement {
    public final Callback2 callback;

    public CallbackNodeElement(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Compares callbacks by reference, so two elements wrapping distinct but equal callbacks still
     * differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackNodeElement)) {
            return false;
        }
        Callback2 callback2 = ((CallbackNodeElement) obj).callback;
        Callback2 callback22 = this.callback;
        return callback2 == callback22;
    }

    @Override
    public final BaseNode create() {
        CallbackNode pointerInputNode = new CallbackNode();
        Callback2 callback2 = this.callback;
        pointerInputNode.callback = callback2;
        return pointerInputNode;
    }

    @Override
    public final void update(BaseNode node) {
        ((CallbackNode) node).callback = this.callback;
    }

    /**
     * Consistent with equals, since the same reference always yields the same hash; a null
     * callback throws here.
     */
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
