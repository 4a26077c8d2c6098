// Stands in for Kotlin's ByteArray functions (ArraysKt, renamed).
package unnamed;

public final class ByteUtils {
    /** Kotlin's ByteArray.plus(ByteArray). */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = new byte[first.length + second.length];
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** Kotlin's contentDeepEquals: nested arrays compared by content. */
    public static boolean deepEquals(Object[] first, Object[] second) {
        return java.util.Arrays.deepEquals(first, second);
    }
}
