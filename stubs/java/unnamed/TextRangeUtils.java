// Stands in for Compose UI's TextRange value class, boxed (renamed): start in the upper 32 bits, end in the lower.
package unnamed;

public final class TextRangeUtils {
    public final long packedValue;

    public TextRangeUtils(long packedValue) {
        this.packedValue = packedValue;
    }

    public int start() {
        return (int) (packedValue >> 32);
    }

    public int end() {
        return (int) packedValue;
    }
}
