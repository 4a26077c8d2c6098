// Stands in for SelectionContainer's clear-selection lambda (renamed); kind 2 is the only one its callers make.
package unnamed;

public final class SelectionLambda implements Action {
    public final SelectionController controller;
    public final byte kind;

    public SelectionLambda(SelectionController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        controller.clearSelection();
        return Unit.INSTANCE;
    }
}
