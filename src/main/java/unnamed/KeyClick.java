package unnamed;

import android.view.View;

/**
 * Click listeners by kind: 0 runs panel action second, 1 passes the key text from Action second to
 * Callback first, 2 makes recipient second the target and closes the picker, 4 taps grid cell
 * second (a SymbolKey).
 */
public final class KeyClick implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public KeyClick(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((Callback) first).invoke(((Action) second).invoke());
                return;
            case 2: {
                KeyboardPanelView panel = (KeyboardPanelView) first;
                panel.kit.performKeyFeedback(view, 5);
                String stored = second instanceof KeyMessage ? "c:" + ((KeyMessage) second).contact.fingerprint()
                        : second instanceof KeyPairMessage ? "g:" + ((KeyPairMessage) second).group.id : "everyone";
                Vault.prefs.edit().putString("target", stored).apply();
                panel.listener.refreshSealPanel();
                panel.rebuildLayer();
                return;
            }
            case 4:
                ((KeyboardPanelView) first).kit.performKeyFeedback(view, 5);
                ((SymbolKey) second).click.invoke();
                return;
            default:
                ((KeyboardPanelView) first).kit.performKeyFeedback(view, 5);
                ((Action) second).invoke();
        }
    }
}
