// Stands in for Material3's Surface: a box filled with its color around the content, which sees its content colour.
package unnamed;

public final class Surfaces {
    /**
     * defaults: bit 0x2 leaves the shape rectangular (a null shape), bit 0x8 (or a contentColor of 0) gives the content the
     * theme's colour for content on color.
     */
    public static void surface(ComposeModifier modifier, UiShape shape, long color, long contentColor, BinaryOperation content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-513881741);
        long foreground = (defaults & 8) != 0 || contentColor == 0L ? ThemeColors.contentColorFor(color, composer) : contentColor;
        Layouts.layout(Backgrounds.background(modifier, color, shape), Layouts.BOX, (c, f) -> {
            LocalProviders.provide(LocalColors.current.provides(new ColorValue(foreground)), content, (Composer) c, 0);
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /** Material3's ProvideContentColorTextStyle: content sees color as its content colour and style as its text style. */
    public static void render(long color, TextStyleSpec style, BinaryOperation content, Composer composer, int changed) {
        LocalProviders.provideAll(new LocalProvision[] {LocalColors.current.provides(new ColorValue(color)), LocalStyles.current.provides(style)},
                content, composer, 0);
    }

    /** A renamed surface overload (unknown): state and style are not read, so content is laid out in a plain box. */
    public static void surface(SurfaceState state, Token style, BinaryOperation content, Composer composer, int changed) {
        Layouts.layout(EmptyModifier.INSTANCE, Layouts.BOX, content, composer);
    }

    /**
     * A surface that runs onClick when tapped. defaults: bit 0x4 leaves enabled at its default, true. The elevations and
     * border are not drawn, and as the clickable here sees whole taps only, no press reaches interactionSource.
     */
    public static void clickableSurface(Action onClick, ComposeModifier modifier, boolean enabled, UiShape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, Object border, EventBus interactionSource, BinaryOperation content,
            Composer composer, int changed, int defaults) {
        ComposeModifier clickable = ClickModifiers.clickable(modifier, (defaults & 4) != 0 || enabled, null, onClick, 0);
        surface(clickable, shape, color, contentColor, content, composer, changed, 0);
    }
}
