/*
 * Stores every argument of one KeyboardContent.render call. When invoked with a Composer, it
 * repeats that call with the stored values and returns Unit.INSTANCE.
 */
package unnamed;

/**
 * Captured arguments for replaying KeyboardContent.render. The default mask is kept only in its low
 * 16 bits; the changed mask is kept in full.
 */
public final class KeyboardContentLambda implements BinaryOperation {
    public final BinaryOperation modifier;
    public final ComposeModifier state;
    public final BinaryOperation overlay;
    public final TriFunction background;
    public final float elevation;
    public final InsetsSpec shape;
    public final TopBarColors textStyle;
    public final int changedBits;
    public final short defaultBits;

    public KeyboardContentLambda(BinaryOperation modifier, ComposeModifier state, BinaryOperation overlay, TriFunction background, float elevation, InsetsSpec shape, TopBarColors textStyle, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.state = state;
        this.overlay = overlay;
        this.background = background;
        this.elevation = elevation;
        this.shape = shape;
        this.textStyle = textStyle;
        this.changedBits = changedMask;
        // Narrowing drops the high bits, e.g. a mask of 0x10003 is kept as 3.
        this.defaultBits = (short) defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before conversion, e.g. changedBits 6 (binary 110) becomes 7.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        KeyboardContent.render(this.modifier, this.state, this.overlay, this.background, this.elevation, this.shape, this.textStyle, composer, changedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
