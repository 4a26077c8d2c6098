// Stands in for Material3 ScaffoldLayout's remembered slot contents (renamed lambdas): run the snackbar, button or bottom bar, if any.
package unnamed;

public final class SlotLambda implements BinaryOperation {
    public final BinaryOperation slot;
    public final byte tag;

    public SlotLambda(BinaryOperation slot, byte tag) {
        this.slot = slot;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return slot == null ? Unit.INSTANCE : slot.invoke(composer, 0);
    }
}
