// Stands in for Material3's selectable Surface: a surface a tap selects, with a shadow as deep as its elevation; this renderer draws no border.
package unnamed;

public final class SwitchIndicator {
    /** changed and changed1 are the caller's flags; the surface is laid out again whole. */
    public static void draw(boolean selected, Action onClick, ComposeModifier modifier, boolean enabled, UiShape shape, long color,
            long contentColor, float elevation, SurfaceStyle border, EventBus interactionSource, ComposableContent content,
            Composer composer, int changed, int changed1) {
        long black = ColorValue.fromArgb(0xFF000000);
        ComposeModifier base = elevation > 0f ? modifier.then(new ShadowElement(elevation, shape, false, black, black)) : modifier;
        ComposeModifier selectable = DotKit.selectable(base, selected, interactionSource, null, enabled, null, onClick);
        Surfaces.surface(selectable, shape, color, contentColor, content, composer, 0, 0);
    }
}
