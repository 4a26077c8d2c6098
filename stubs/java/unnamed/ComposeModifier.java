// Stands in for Compose UI's Modifier: an ordered chain of elements, folded from the outermost in.
package unnamed;

public interface ComposeModifier {
    // foldIn: the operation gets the accumulated value and each element in turn.
    Object a(BinaryOperation operation, Object initial);

    // all: whether the predicate gives true for every element.
    boolean b(Callback2 predicate);

    default ComposeModifier then(ComposeModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new ChainedTransform(this, other);
    }
}
