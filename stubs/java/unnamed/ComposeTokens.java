// Stands in for Compose Material3's FAB tokens: the container's colour and shape roles, the label's type role, the depths and icon gap in dp.
package unnamed;

public final class ComposeTokens {
    public static final ColorRole fabContainer = ColorRole.PrimaryContainer;
    public static final ShapeRole fabShape = ShapeRole.CornerLarge;
    public static final TypographyRole fabLabel = TypographyRole.LabelLarge;
    public static final float fabElevation = 6f;
    public static final float fabPressedElevation = 6f;
    public static final float fabFocusedElevation = 6f;
    public static final float fabHoveredElevation = 8f;
    public static final float fabIconGap = 12f;
}
