package unnamed;

/**
 * Runs posted work on the UI thread, chosen by kind: 4 runs the host view's pending callbacks
 * (a Runnable); 2 and 5 invoke an Action (ActionModeUpdater's action, the update helpers).
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public UiRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ((Runnable) target).run();
        } else {
            ((Action) target).invoke();
        }
    }
}
