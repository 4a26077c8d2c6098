// Stands in for Compose runtime's DisposableEffectScope: what a DisposableEffect's block runs in.
package unnamed;

public final class DisposableScope {
    public static final DisposableScope INSTANCE = new DisposableScope();

    private DisposableScope() {
    }
}
