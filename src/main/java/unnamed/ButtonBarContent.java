/*
 * Composable lambda that calls ContentComposables.Button again with the eight values captured at
 * construction, then returns Unit. The incoming changed-flags integer is only null-checked through
 * getClass. The call always passes updateChangedFlags(49) instead of that integer.
 */
package unnamed;

public final class ButtonBarContent implements BinaryOperation {
    public final float $contentPaddingBottom;
    public final Callback2 $contentPaddingStart;
    public final boolean $contentPaddingTop;
    public final ComposeModifier $contentPaddingEnd;
    public final ShapeValue $contentPaddingTop_highlight;
    public final int $contentPaddingTop_theme;
    public final ContentShape $iconScale;
    public final EventBus $enabled;

    /**
     * The trailing int is not stored. Each other parameter goes to exactly one field, and invoke
     * passes those fields to Button in this same order.
     */
    public ButtonBarContent(float contentPaddingBottom, Callback2 contentPaddingStart, ComposeModifier contentPaddingEnd, boolean contentPaddingTop, ShapeValue shapeValue, int theme, ContentShape buttonColors, EventBus eventBus, int ignored) {
        this.$contentPaddingBottom = contentPaddingBottom;
        this.$contentPaddingStart = contentPaddingStart;
        this.$contentPaddingEnd = contentPaddingEnd;
        this.$contentPaddingTop = contentPaddingTop;
        this.$contentPaddingTop_highlight = shapeValue;
        this.$contentPaddingTop_theme = theme;
        this.$iconScale = buttonColors;
        this.$enabled = eventBus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer comes from the first invoke argument. The flags are a fixed value, so they
        // do not depend on the caller's changed mask.
        ContentComposables.Button(this.$contentPaddingBottom, this.$contentPaddingStart, this.$contentPaddingEnd, this.$contentPaddingTop, this.$contentPaddingTop_highlight, this.$contentPaddingTop_theme, this.$iconScale, this.$enabled, composer, ComposeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
