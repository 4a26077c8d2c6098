/*
 * Function reference to TextInputAdapter's localToScreen helper, bound to one text input node;
 * invoking it with a matrix maps that matrix through the node's layout coordinates.
 */
package unnamed;

public final class LocalToScreenLambda extends FunctionRef implements Callback2 {
    public final TextInputNode node;

    public LocalToScreenLambda(TextInputNode node) {
        super(1, TextInputAdapter.class, "localToScreen",
                "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V",
                0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object matrixArg) {
        float[] matrix = ((MatrixValues) matrixArg).values;
        Transform value = (Transform) node.layoutCoordinates.getValue();
        // When no coordinates are stored or they are detached, nothing happens and the matrix
        // values stay as passed.
        if (value != null) {
            if (!value.isAttached()) {
                value = null;
            }
            if (value != null) {
                value.localToScreen(matrix);
            }
        }
        return Unit.INSTANCE;
    }
}
