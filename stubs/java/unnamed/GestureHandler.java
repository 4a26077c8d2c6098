// Stands in for SelectionContainer's clear-on-tap pointer block (renamed): a tap that reaches the container runs onTap. Kind 1 is the only one its callers make.
package unnamed;

public final class GestureHandler implements BinaryOperation {
    public final SelectionController controller;
    public final Action onTap;
    public final byte kind;

    public GestureHandler(SelectionController controller, Action onTap, byte kind) {
        this.controller = controller;
        this.onTap = onTap;
        this.kind = kind;
    }

    /** event: the tap the renderer delivers; the second argument is unused. */
    @Override
    public Object invoke(Object event, Object unused) {
        return onTap.invoke();
    }
}
