/*
 * Dispatches one keyboard-panel button by its tag byte: invoke takes the service from
 * panel.listener, then toggles a stored setting and redraws, calls into the service, or changes
 * the shown layer. Each instance binds one panel and one tag, so a single class serves many
 * buttons, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

/**
 * Menu and number-pad actions of the keyboard panel, chosen by tag: 2 clipboard, 3 one-handed
 * mode, 4 phrases, 5 traditional characters, 6 switch input method, 7 check for an update,
 * 8 invite, 9 to 11 QWERTY / nine-key / shuangpin, 12 split keys; 24 and 29 back to letters,
 * 25 and 27 space, 26 symbol panel, 28 edit the custom symbols.
 */
public final class MenuCallback implements Action {
    public final KeyboardPanelView panel;
    public final byte tag;

    public MenuCallback(KeyboardPanelView panel, byte tag) {
        this.panel = panel;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // The service is needed by tags 6, 7, 8, 9, 10, 11, 25 and 27; the other tags only touch
        // the panel.
        CachetImeService service = panel.listener;
        switch (tag) {
            case 2:
                panel.openClips(false);
                break;
            case 3:
                // Passes true only when the stored one-handed mode is 0, and false for any other
                // stored value.
                panel.setOneHanded$app(Vault.getOneHandedMode() == 0);
                break;
            case 4:
                panel.openClips(true);
                break;
            case 5:
                // The negated flag is written first, and Vault.isTraditionalEnabled() is read
                // again afterwards so the engine gets the value after the flip; the layer is
                // rebuilt last so its labels follow.
                Vault.prefs.edit().putBoolean("traditional", !Vault.isTraditionalEnabled()).apply();
                Rime.INSTANCE.setTraditional(Vault.isTraditionalEnabled());
                panel.rebuildLayer();
                break;
            case 6: {
                InputMethodManager manager = service.getSystemService(InputMethodManager.class);
                // getSystemService can return null, in which case nothing is shown.
                if (manager != null) manager.showInputMethodPicker();
                break;
            }
            case 7:
                // The update check runs on the work executor, off the main thread; only a non-null
                // result is posted to mainHandler, because the dialog is UI, and a null result
                // shows nothing.
                service.workExecutor.execute(() -> {
                    DownloadInfo update = AppUpdater.fetchLatestUpdate();
                    if (update != null) service.mainHandler.post(() -> service.showUpdateDialog(update));
                });
                // The layer changes at once, without waiting for the check to finish.
                panel.showLayer(KeyboardLayer.MORE);
                break;
            case 8:
                service.sendInvite();
                panel.showLayer(KeyboardLayer.MORE);
                break;
            case 9:
                // QWERTY turns off both nine-key and shuangpin before reloading the letters layer,
                // so that layer is built for the plain layout.
                Vault.setNineKeyEnabled(false);
                service.setShuangpinMode(false);
                panel.setLayer(panel.getLettersLayer$app());
                break;
            case 10:
                // Nine-key clears the shuangpin preference directly, turns on nine-key and the
                // engine's T9 mode, and forces Chinese mode before the letters layer is reloaded.
                Vault.prefs.edit().putBoolean("shuangpin", false).apply();
                Vault.setNineKeyEnabled(true);
                Rime.INSTANCE.setT9Mode(true);
                service.enableChineseMode();
                panel.setLayer(panel.getLettersLayer$app());
                break;
            case 11:
                service.setShuangpinMode(true);
                panel.setLayer(panel.getLettersLayer$app());
                break;
            case 12:
                panel.setSplit$app(!panel.getSplit$app());
                break;
            case 25:
            case 27:
                service.handleSpace();
                break;
            case 26:
                panel.openSymbolPanel();
                break;
            case 28:
                SymbolLayouts.openSymbolSettings(panel);
                break;
            // Covers tags 24 and 29 and every tag not listed above, which all return to the
            // letters layer.
            default:
                panel.setLayer(panel.getLettersLayer$app());
                break;
        }
        return Unit.INSTANCE;
    }
}
