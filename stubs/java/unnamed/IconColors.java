// Stands in for Compose material-icons' default fill: opaque black as a Compose color long (ARGB in the upper 32 bits).
package unnamed;

public final class IconColors {
    public static final long DEFAULT_TINT = 0xFF000000L << 32;
}
