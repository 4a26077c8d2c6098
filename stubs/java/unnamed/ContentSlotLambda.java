// Stands in for Material3 ScaffoldLayout's remembered top bar content (renamed lambda): runs the top bar.
package unnamed;

public final class ContentSlotLambda implements BinaryOperation {
    public final ComposableContent slot;
    public final byte tag;

    public ContentSlotLambda(ComposableContent slot, byte tag) {
        this.slot = slot;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return slot.invoke(composer, 0);
    }
}
