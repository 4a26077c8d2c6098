/*
 * Runs one of two keyboard actions chosen by the kind byte. Kind 0 commits a character through the
 * host's listener; any other kind toggles full-width symbols and rebuilds the layer.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

public final class ClickAction implements Action {
    public final byte action;
    public final KeyboardPanelView host;
    public final boolean enabled;

    public ClickAction(final KeyboardPanelView view, final boolean flag, final byte kind) {
        this.action = kind;
        this.host = view;
        this.enabled = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                final Object o = this.host.getListener$app();
                // Enabled commits ")", otherwise "@"; the listener must be a CachetImeService or
                // the cast throws.
                final String text = this.enabled ? ")" : "@";
                ((CachetImeService) o).commitAndReset(text);
                break;
            default:
                this.host.setSymbolFullWidth$app(!this.enabled);
                this.host.rebuildLayer();
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
