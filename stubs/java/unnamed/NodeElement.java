// Stands in for Compose UI's ModifierNodeElement: a modifier element that creates its node once and updates it after.
package unnamed;

public abstract class NodeElement implements ComposeModifier {
    public abstract BaseNode create();

    public abstract void update(BaseNode node);

    @Override
    public final Object a(BinaryOperation operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean b(Callback2 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
