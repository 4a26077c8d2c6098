// Stands in for Compose UI's size helpers (renamed).
package unnamed;

public final class SizeHelpers {
    /** The centre of a size: both halves of the packed float pair halved. */
    public static long center(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2f;
        float y = Float.intBitsToFloat((int) size) / 2f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
