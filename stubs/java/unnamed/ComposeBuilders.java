// Stands in for Material3's Button and TextButton and Compose foundation's consumeWindowInsets(PaddingValues).
package unnamed;

public final class ComposeBuilders {
    /**
     * A filled button; colors are container, content, disabled container, disabled content. defaults: bit 2 leaves
     * enabled true, bit 3 the shape and bit 4 the colours at the theme's. This renderer draws no elevation or border.
     */
    public static void button(Action onClick, ComposeModifier modifier, boolean enabled, UiShape shape, LongQuad colors, Object elevation,
            Object border, ComposableContent content, Composer composer, int changed, int defaults) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        LongQuad themed = new LongQuad(theme.primary, theme.onPrimary, ColorValue.withAlpha(0.12f, theme.onSurface),
                ColorValue.withAlpha(0.38f, theme.onSurface));
        frame(onClick, modifier, defaults, enabled, shape, (defaults & 16) != 0 || colors == null ? themed : colors, 24f, content, composer);
    }

    /** A button of text alone, in the primary colour; defaults as button's. */
    public static void textButton(Action onClick, ComposeModifier modifier, boolean enabled, UiShape shape, LongQuad colors, Object border,
            ComposableContent content, Composer composer, int changed, int defaults) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        LongQuad themed = new LongQuad(ColorValue.transparent, theme.primary, ColorValue.transparent, ColorValue.withAlpha(0.38f, theme.onSurface));
        frame(onClick, modifier, defaults, enabled, shape, (defaults & 16) != 0 || colors == null ? themed : colors, 12f, content, composer);
    }

    // At least 58 by 40 dp; the content runs in a row centred in it, seeing the content colour.
    private static void frame(Action onClick, ComposeModifier modifier, int defaults, boolean enabled, UiShape shape, LongQuad colors,
            float horizontalPadding, ComposableContent content, Composer composer) {
        boolean on = (defaults & 4) != 0 || enabled;
        UiShape outline = (defaults & 8) != 0 || shape == null ? Shapes.rounded(20f) : shape;
        ComposeModifier m = SizeModifiers.sizeIn(modifier == null || (defaults & 2) != 0 ? EmptyModifier.INSTANCE : modifier, 58f, 40f, Float.NaN, Float.NaN);
        m = Paddings.paddingSymmetric(ClickModifiers.clickable(Backgrounds.background(m, on ? colors.first : colors.third, outline), on, null, onClick, 0),
                horizontalPadding, 8f);
        long foreground = on ? colors.second : colors.fourth;
        Layouts.layout(new RowMeasurePolicy(Arrangement.CENTER, new VerticalBias(0f)), m, composer, () -> {
            LocalProviders.provide(LocalColors.current.provides(new ColorValue(foreground)), (c, f) -> content.invoke(null, c, f), composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** Marks padding's space as taken by window insets, so windowInsetsPadding further in leaves it out. */
    public static ComposeModifier consumeInsets(ComposeModifier modifier, ScaffoldInsetsState padding) {
        return modifier.then(new ConsumedElement(padding));
    }

    static final class ConsumedElement extends NodeElement {
        final ScaffoldInsetsState padding;

        ConsumedElement(ScaffoldInsetsState padding) {
            this.padding = padding;
        }

        @Override
        public BaseNode create() {
            return new BaseNode() {
            };
        }

        @Override
        protected Object[] values() {
            return new Object[]{padding};
        }
    }
}
