// Stands in for Compose UI's Modifier: an ordered chain of elements, folded from the outermost in.
package unnamed;

public interface ComposeModifier {
    // foldIn: the operation gets the accumulated value and each element in turn; by default this is one element.
    default Object foldIn(BinaryOperation operation, Object initial) {
        return operation.invoke(initial, this);
    }

    // all: whether the predicate gives true for every element.
    default boolean all(Callback2 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    default ComposeModifier then(ComposeModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new ChainedTransform(this, other);
    }
}
