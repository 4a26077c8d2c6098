// Stands in for Material3's ColorScheme with its lookups (fromToken, contentColorFor): the app's light and dark colours as Compose colour longs.
package unnamed;

public final class ThemeColors {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long surfaceContainerHigh;
    public final long outline;
    /** The fill of list cards, a step off the surface. */
    public final long cardColor;
    /** RadioButton's default colours, made once per scheme by their first user. */
    public DotColors dotColors;
    /** A selectable chip's default colours, made once per scheme by their first user. */
    public PanelColors cachedColors;

    public ThemeColors(boolean dark) {
        primary = ColorValue.fromArgb(dark ? 0xFFFFB3B4 : 0xFFA4343F);
        onPrimary = ColorValue.fromArgb(dark ? 0xFF650F1C : 0xFFFFFFFF);
        primaryContainer = ColorValue.fromArgb(dark ? 0xFF85222F : 0xFFFFDAD9);
        onPrimaryContainer = ColorValue.fromArgb(dark ? 0xFFFFDAD9 : 0xFF410009);
        secondary = ColorValue.fromArgb(dark ? 0xFFE6BDBB : 0xFF775655);
        onSecondary = ColorValue.fromArgb(dark ? 0xFF442928 : 0xFFFFFFFF);
        secondaryContainer = ColorValue.fromArgb(dark ? 0xFF5D3F3E : 0xFFFFDAD9);
        onSecondaryContainer = ColorValue.fromArgb(dark ? 0xFFFFDAD9 : 0xFF2C1515);
        background = ColorValue.fromArgb(dark ? 0xFF1A1111 : 0xFFFFF8F7);
        onBackground = ColorValue.fromArgb(dark ? 0xFFF1DEDD : 0xFF231919);
        surface = background;
        onSurface = onBackground;
        onSurfaceVariant = ColorValue.fromArgb(dark ? 0xFFD8C1C0 : 0xFF534343);
        surfaceContainerHigh = ColorValue.fromArgb(dark ? 0xFF322827 : 0xFFF6E4E3);
        outline = ColorValue.fromArgb(dark ? 0xFFA08C8B : 0xFF857372);
        cardColor = ColorValue.fromArgb(dark ? 0xFF271D1D : 0xFFFCEAE9);
    }

    public static long colorOf(ThemeColors scheme, ColorRole role) {
        switch (role) {
            case Primary: return scheme.primary;
            case PrimaryContainer: return scheme.primaryContainer;
            case Secondary: return scheme.secondary;
            case SecondaryContainer: return scheme.secondaryContainer;
            case OnSecondaryContainer: return scheme.onSecondaryContainer;
            case OnSurface: return scheme.onSurface;
            case OnSurfaceVariant: return scheme.onSurfaceVariant;
            case SurfaceContainerHigh: return scheme.surfaceContainerHigh;
            case Outline: return scheme.outline;
            default: throw new IllegalArgumentException(String.valueOf(role));
        }
    }

    /** The colour of role in the scheme in effect. */
    public static long fromToken(ColorRole role, Composer composer) {
        return colorOf((ThemeColors) composer.consume(ThemeLocals.COLORS), role);
    }

    /** The scheme's colour for content drawn on background; onSurface for a background the scheme does not hold. */
    public static long contentColorFor(long background, Composer composer) {
        ThemeColors s = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        if (background == s.primary) return s.onPrimary;
        if (background == s.primaryContainer) return s.onPrimaryContainer;
        if (background == s.secondary) return s.onSecondary;
        if (background == s.secondaryContainer) return s.onSecondaryContainer;
        if (background == s.background) return s.onBackground;
        return s.onSurface;
    }
}
