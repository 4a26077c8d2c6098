// Stands in for AndroidComposeView's posted layout-bounds tasks (renamed): kind 3 reads the setting again and redraws on a change, kind 2 redraws.
package unnamed;

public final class HostViewTask implements Runnable {
    public final HostView view;
    public final byte kind;

    public HostViewTask(HostView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            boolean shown = view.getShowLayoutBounds();
            view.setShowLayoutBounds(SystemProps.layoutBoundsEnabled());
            if (shown == view.getShowLayoutBounds()) {
                return;
            }
        }
        view.invalidate();
    }
}
