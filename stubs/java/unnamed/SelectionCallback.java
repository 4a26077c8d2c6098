// Stands in for SelectionContainer's lambdas over its controller (renamed), told apart by kind: 0 the effect that stops it on leaving, 4 stores where it was placed, 5 follows focus (a Boolean), 6 follows touch mode (a Boolean).
package unnamed;

public final class SelectionCallback implements Callback {
    public final SelectionController controller;
    public final byte kind;

    public SelectionCallback(SelectionController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return (VoidCallback) controller::stop;
            case 4:
                controller.coordinates = (Transform) argument;
                return Unit.INSTANCE;
            case 5:
                controller.setFocused((Boolean) argument);
                return Unit.INSTANCE;
            case 6:
                controller.touchMode = (Boolean) argument;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No SelectionCallback of kind " + kind);
        }
    }
}
