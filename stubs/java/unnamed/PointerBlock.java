// Stands in for SelectionContainer's pointer blocks (renamed), told apart by kind: 1 reports touch mode to its callback when a pointer event arrives, 2 is the selection gesture block, where a pointer going down outside any selection clears it.
package unnamed;

public final class PointerBlock implements BinaryOperation {
    public final Object target;
    public final byte kind;

    public PointerBlock(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** event: the pointer event the renderer delivers; the second argument is unused. */
    @Override
    public Object invoke(Object event, Object unused) {
        if (kind == 1) {
            return ((Callback) target).invoke(Boolean.TRUE);
        }
        ((SelectionController) target).clearSelection();
        return Unit.INSTANCE;
    }
}
