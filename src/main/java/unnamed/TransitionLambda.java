/*
 * Provides two shared two-argument transition functions, chosen by a kind tag. Kind 0 ignores both
 * sizes and returns a spring built from fixed parameters. Kind 1 compares two phases and is true
 * only when they are the same phase and that phase is PostExit.
 */
package unnamed;

import java.util.Map;

public final class TransitionLambda extends LambdaBase implements BinaryOperation {
    public static final TransitionLambda OFFSET_CONVERTER = new TransitionLambda(2, (byte) 0);
    public static final TransitionLambda VISIBILITY_CONVERTER = new TransitionLambda(2, (byte) 1);

    public final byte kind;

    public TransitionLambda(int dimensions, byte kind) {
        super(dimensions);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object prev, Object current) {
        if (this.kind == 0) {
            long p = ((IntSize) prev).packedValue;
            long c = ((IntSize) current).packedValue;
            Map defaults = VisibilityThresholds.thresholds;
            return CommonUtils.spring(0.0f, 400.0f, new IntSize(4294967297L), 1);
        }
        Phase oldSel = (Phase) prev;
        Phase targetSel = (Phase) current;
        // Different phases always give false.
        if (oldSel == targetSel) {
            return targetSel == Phase.PostExit;
        }
        return false;
    }
}
