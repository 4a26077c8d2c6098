/*
 * A one-argument callback bound to a SaveController, whose kind byte picks between two jobs. Kind
 * 0 ignores its argument, marks the controller saved and runs its onSaved action. Any other kind
 * treats the argument as a DrawScope and draws the controller's draw block scaled by scaleX and
 * scaleY.
 */
package unnamed;

public final class SaveAction
        implements Callback2 {
    public final byte kind;
    public final SaveController owner;

    public SaveAction(SaveController owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        SaveController controller = owner;
        switch (kind) {
            case 0:
                {
                    controller.saved = true;
                    controller.onSaved.invoke();
                    return unit;
                }
            default:
                {
                    DrawScope scope = (DrawScope) object;
                    DrawBlock block = controller.drawBlock;
                    float scaleX = controller.scaleX;
                    float scaleY = controller.scaleY;
                    DrawState drawState = scope.getDrawContext();
                    long size = drawState.getSize();
                    // The canvas is saved and the size captured before scaling, so the finally
                    // block can restore both even if the draw block throws.
                    drawState.getCanvas().save();
                    try {
                        ((DrawTransform) drawState.transform).scale(scaleX, scaleY, 0L);
                        block.draw(scope);
                    } finally {
                        DrawState.restoreTransform(drawState, size);
                    }
                    return unit;
                }
        }
    }
}
