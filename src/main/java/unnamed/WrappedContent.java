/*
 * Wraps a BinaryOperation by passing it to the ContentBase constructor.
 */
package unnamed;

public final class WrappedContent extends ContentBase {
    public WrappedContent(BinaryOperation operation) {
        super(operation);
    }
}
