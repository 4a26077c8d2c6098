// Stands in for Compose runtime's DisposableEffectResult: what a DisposableEffect runs when it leaves.
package unnamed;

public interface VoidCallback {
    void call();
}
