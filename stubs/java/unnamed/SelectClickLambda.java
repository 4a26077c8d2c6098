// Stands in for the click block of Compose foundation's text context-menu item (renamed, kind 0 the only one its callers make): runs onClick while the item is enabled.
package unnamed;

public final class SelectClickLambda implements Action {
    public final byte kind;
    public final Action onClick;
    public final boolean enabled;

    public SelectClickLambda(byte kind, Action onClick, boolean enabled) {
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        if (enabled) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
