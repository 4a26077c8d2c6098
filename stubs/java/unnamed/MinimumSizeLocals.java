// Stands in for Compose Material3's LocalMinimumInteractiveComponentSize: the least size in dp a touch target is given.
package unnamed;

public final class MinimumSizeLocals {
    public static final LocalKey enforcement = new LocalKey(() -> 48f);
}
