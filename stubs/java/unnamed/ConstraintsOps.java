// Stands in for Compose UI's Constraints: the min and max width and height packed into a long; a max of Integer.MAX_VALUE is unbounded.
package unnamed;

public final class ConstraintsOps {
    public static final int INFINITY = Integer.MAX_VALUE;
    // Bits for the width values; the height values get the rest of 31. The two lowest bits of a
    // packed value say which pair is used, the mins sit above them and the maxes (stored as max + 1,
    // 0 for unbounded) in the upper 31 bits.
    private static final int[] WIDTH_BITS = {13, 15, 16, 18};

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("Invalid constraints " + minWidth + ".." + maxWidth + " x " + minHeight + ".." + maxHeight);
        }
        int width = maxWidth == INFINITY ? minWidth : maxWidth;
        int height = maxHeight == INFINITY ? minHeight : maxHeight;
        for (int focus = 0; focus < 4; focus++) {
            int wb = WIDTH_BITS[focus];
            if (width < (1 << wb) - 1 && height < (1 << 31 - wb) - 1) {
                return focus | (long) minWidth << 2 | (long) minHeight << 2 + wb
                        | (long) (maxWidth == INFINITY ? 0 : maxWidth + 1) << 33
                        | (long) (maxHeight == INFINITY ? 0 : maxHeight + 1) << 33 + wb;
            }
        }
        checkLimit(Math.max(width, height));
        throw new IllegalArgumentException("Can't represent a width of " + width + " and a height of " + height);
    }

    public static void checkLimit(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    public static long fixed(int width, int height) {
        return create(width, width, height, height);
    }

    public static int minWidth(long c) {
        return field(c, 2, WIDTH_BITS[(int) c & 3]);
    }

    public static int minHeight(long c) {
        int wb = WIDTH_BITS[(int) c & 3];
        return field(c, 2 + wb, 31 - wb);
    }

    public static int maxWidth(long c) {
        int value = field(c, 33, WIDTH_BITS[(int) c & 3]);
        return value == 0 ? INFINITY : value - 1;
    }

    /** Constraints.copy: a set bit of defaults keeps c's value (bit 0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight). */
    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return create((defaults & 1) != 0 ? minWidth(c) : minWidth, (defaults & 2) != 0 ? maxWidth(c) : maxWidth,
                (defaults & 4) != 0 ? minHeight(c) : minHeight, (defaults & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static int maxHeight(long c) {
        int wb = WIDTH_BITS[(int) c & 3];
        int value = field(c, 33 + wb, 31 - wb);
        return value == 0 ? INFINITY : value - 1;
    }

    public static int constrainWidth(long c, int width) {
        return Math.max(minWidth(c), Math.min(maxWidth(c), width));
    }

    public static int constrainHeight(long c, int height) {
        return Math.max(minHeight(c), Math.min(maxHeight(c), height));
    }

    // The constraints left for content inside insets of the given total size; bounds stay >= 0.
    public static long inset(long c, int horizontal, int vertical) {
        int maxW = maxWidth(c);
        int maxH = maxHeight(c);
        return create(Math.max(0, minWidth(c) - horizontal), maxW == INFINITY ? INFINITY : Math.max(0, maxW - horizontal),
                Math.max(0, minHeight(c) - vertical), maxH == INFINITY ? INFINITY : Math.max(0, maxH - vertical));
    }

    private static int field(long c, int shift, int bits) {
        return (int) (c >>> shift & (1L << bits) - 1);
    }
}
