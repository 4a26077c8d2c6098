// Stands in for Compose Material3's RadioButton tokens and Compose foundation's selectable modifier.
package unnamed;

import java.util.HashMap;

public final class DotKit {
    public static final ColorRole selectedColor = ColorRole.Primary;
    public static final ColorRole unselectedColor = ColorRole.OnSurfaceVariant;
    public static final ColorRole disabledSelectedColor = ColorRole.OnSurface;
    public static final ColorRole disabledUnselectedColor = ColorRole.OnSurface;
    /** The press feedback's diameter in dp. */
    public static final float stateLayerSize = 40f;
    public static final float iconSize = 20f;

    /** A tap runs onClick while enabled; the content is described as selected or not, in role. */
    public static ComposeModifier selectable(ComposeModifier modifier, boolean selected, Object interactionSource, Object indication,
            boolean enabled, UiRole role, Action onClick) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("selected", selected);
        properties.put("role", role);
        return ClickModifiers.clickable(Semantics.semantics(modifier, false, map -> {
            ((java.util.Map) map).putAll(properties);
            return Unit.INSTANCE;
        }), enabled, null, onClick, 0);
    }
}
