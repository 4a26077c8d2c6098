// Stands in for Guava's Preconditions (renamed).
package unnamed;

public final class Args {
    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
