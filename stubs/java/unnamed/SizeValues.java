// Stands in for Compose UI's Size equality (renamed): two sizes packed in longs.
package unnamed;

public final class SizeValues {
    public static boolean sameSize(long first, long second) {
        return first == second;
    }
}
