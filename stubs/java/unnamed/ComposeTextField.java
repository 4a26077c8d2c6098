// Stands in for Material3's IconButton and FilledIconButton (renamed): a 40 dp round target around an icon.
package unnamed;

public final class ComposeTextField {
    /**
     * The icon (content) is centred and sees the content colour; a tap runs onClick. colors: container and content, then
     * the disabled pair, unused as this button is always enabled (null for the theme's: no container unless filled). shape null is round.
     */
    public static void Clickable(int changed, Action onClick, BinaryOperation content, Composer composer, LongQuad colors,
            ComposeModifier modifier, UiShape shape, boolean filled) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        LongQuad c = colors != null ? colors : filled ? new LongQuad(theme.primary, theme.onPrimary, 0L, 0L)
                : new LongQuad(ColorValue.transparent, theme.onSurfaceVariant, 0L, 0L);
        ComposeModifier m = SizeModifiers.size(modifier == null ? EmptyModifier.INSTANCE : modifier, 40f, 40f);
        m = ClickModifiers.clickable(Backgrounds.background(m, c.first, shape == null ? Shapes.rounded(20f) : shape), true, null, onClick, 0);
        Layouts.layout(new BoxMeasurePolicy(new Alignment(0f, 0f), false), m, composer, () -> {
            LocalProviders.provide(LocalColors.current.provides(new ColorValue(c.second)), content, composer, 0);
            return Unit.INSTANCE;
        });
    }
}
