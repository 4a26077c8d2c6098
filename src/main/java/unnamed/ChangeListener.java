package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

/**
 * What the service registers with the stores, chosen by kind: 0 on Vault changes redraws the
 * seal toolbar (the target may be gone), 1 on Rime starting or resetting drops the composition
 * and updates the language key, 2 on clipboard-history or phrase changes redraws the open panel.
 * Stores may call from any thread, so the work is posted to the main thread.
 */
public final class ChangeListener implements Action, Runnable {
    public final CachetImeService service;
    public final byte kind;

    public ChangeListener(CachetImeService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        service.mainHandler.post(this);
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        KeyboardPanelView panel = service.keyboardView;
        switch (kind) {
            case 0:
                service.refreshSealPanel();
                break;
            case 1:
                service.resetComposition();
                if (panel != null) {
                    panel.updateInputMode(Vault.isChineseEnabled(), Rime.isReady());
                }
                break;
            default:
                if (panel != null) {
                    panel.refreshPanels();
                }
                break;
        }
    }
}
