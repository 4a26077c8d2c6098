// Stands in for Compose UI's Color: an sRGB ARGB colour in the upper 32 bits of a long, boxed where it travels as an object.
package unnamed;

public final class ColorValue {
    public static final long transparent = 0L;
    public static final long SURFACE = 0xFFFFFBFEL << 32;
    public static final long ON_SURFACE = 0xFF1C1B1FL << 32;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static long fromArgb(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    // Compose's stability marker of the class ($stable): stable.
    public static final int marker = 0;

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255f;
    }

    public static String describe(long color) {
        return String.format("Color(#%08X)", toArgb(color));
    }

    // The colour with its alpha replaced.
    public static long withAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb(a << 24 | toArgb(color) & 0xFFFFFF);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
