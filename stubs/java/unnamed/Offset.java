// Stands in for Compose UI's Offset: x and y floats packed into a long (x in the upper 32 bits), boxed where it travels as an object.
package unnamed;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static long minus(long first, long second) {
        return pack(Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32)),
                Float.intBitsToFloat((int) first) - Float.intBitsToFloat((int) second));
    }

    public static long plus(long first, long second) {
        return pack(Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32)),
                Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second));
    }

    /** The offset's length from the origin. */
    public static float distance(long offset) {
        return (float) Math.hypot(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
    }

    public static long scale(float factor, long offset) {
        return pack(factor * Float.intBitsToFloat((int) (offset >> 32)), factor * Float.intBitsToFloat((int) offset));
    }

    /** Offset.copy with defaults: bit 0 keeps x and value is the new y; otherwise value is the new x and y is kept. */
    public static long copyWith(long offset, float value, int defaults) {
        return (defaults & 1) != 0 ? pack(Float.intBitsToFloat((int) (offset >> 32)), value) : pack(value, Float.intBitsToFloat((int) offset));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Offset && ((Offset) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
