// Stands in for a renamed per-gesture block of a pointer input (kind 0 over a ComposeIntegration, 1 over a context-menu reference).
package unnamed;

public final class PointerSuspend {
    public final Object target;
    public final Continuation continuation;
    public final byte kind;

    public PointerSuspend(Object target, Continuation continuation, byte kind) {
        this.target = target;
        this.continuation = continuation;
        this.kind = kind;
    }
}
