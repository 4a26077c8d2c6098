// Stands in for helpers of renamed library file classes (obfuscated, merged).
package unnamed;

public final class ButtonTokens {
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
    }
}
