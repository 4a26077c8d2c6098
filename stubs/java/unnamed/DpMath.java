// Stands in for Compose UI's Dp comparisons (Dp.compareTo on raw float values).
package unnamed;

public final class DpMath {
    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}
