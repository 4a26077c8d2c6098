// Stands in for Material3's TopAppBar (renamed): a single-row bar, drawn by ExpandedPanel; and TopAppBarDefaults.topAppBarColors.
package unnamed;

public final class KeyboardContent {
    /**
     * title, navigationIcon: composables (composer, changed); actions runs in a row at the end. defaults leaves at their
     * defaults: bit 1 modifier, 2 navigationIcon (none), 3 actions (none), 4 expandedHeight (64 dp), 5 windowInsets (the
     * system bars), 6 colors (the theme's surface and content colours).
     */
    public static void render(BinaryOperation title, ComposeModifier modifier, BinaryOperation navigationIcon, TriFunction actions,
            float expandedHeight, InsetsSpec windowInsets, TopBarColors colors, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1906353009);
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        TypeScale type = (TypeScale) composer.consume(TypeScaleLocals.LOCAL);
        ComposableContent titleSlot = ComposableLambdas.composableLambda(-1906353008, title, composer);
        ComposableContent navigationSlot = (defaults & 4) != 0 || navigationIcon == null ? null
                : ComposableLambdas.composableLambda(-1906353007, navigationIcon, composer);
        AppBarParams params = new AppBarParams((defaults & 2) != 0 ? EmptyModifier.INSTANCE : modifier, titleSlot, navigationSlot,
                (defaults & 8) != 0 ? null : actions, (defaults & 16) != 0 ? 64f : expandedHeight,
                (defaults & 32) != 0 ? TextLayoutUtils.currentWindowInsets(composer).primaryInsets : windowInsets,
                (defaults & 64) != 0 ? colors(theme.surface, composer) : colors,
                type.headline, type.label);
        ExpandedPanel.instance.Content(params, composer, 0);
        composer.end(false);
    }

    /** The bar's colours on containerColor: the theme's content colours for the icons and the title. */
    public static TopBarColors colors(long containerColor, Composer composer) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        return new TopBarColors(containerColor, theme.onSurface, theme.onSurface, theme.onSurfaceVariant, theme.onSurfaceVariant);
    }
}
