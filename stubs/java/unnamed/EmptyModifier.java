// Stands in for Compose UI's Modifier companion: the modifier with no elements.
package unnamed;

public final class EmptyModifier implements ComposeModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Object foldIn(BinaryOperation operation, Object initial) {
        return initial;
    }

    @Override
    public boolean all(Callback2 predicate) {
        return true;
    }

    @Override
    public ComposeModifier then(ComposeModifier other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
