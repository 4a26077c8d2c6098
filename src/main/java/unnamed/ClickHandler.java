package unnamed;

import android.os.SystemClock;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

import java.util.List;

/**
 * Letter and nine-key layout actions, chosen by tag: 0 the punctuation key's menu, 1 shift,
 * 13 and 20 symbol panel, 14 and 22 emoji, 15 and 19 previous / next candidate page, 16 and 23
 * space, 17 the 0 key, 18 and 21 number pad.
 */
public final class ClickHandler implements Action {
    public final KeyboardPanelView panel;
    public final byte tag;

    public ClickHandler(KeyboardPanelView panel, byte tag) {
        this.panel = panel;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        CachetImeService service = panel.listener;
        switch (tag) {
            case 0: {
                String key = panel.getPinyinKeys$app() ? "," : ".";
                List items = (List) KeyboardLayouts.PUNCT_ALTERNATES.get(key);
                int shown = items.indexOf(panel.getPinyinKeys$app() ? "\uff0c" : ".");
                return new KeyMenu(items, Math.max(shown, 0), true);
            }
            case 1: {
                // While a composition is split-able the key splits syllables; otherwise it shifts,
                // and a second tap within 300 ms locks capitals.
                if (panel.getSplitKey$app()) {
                    service.handleKey("'");
                    break;
                }
                long now = SystemClock.uptimeMillis();
                int shift = panel.getShift$app();
                boolean quick = now - panel.getLastShiftTap$app() < 300;
                panel.setShift$app(shift == 0 ? 1 : shift == 1 && quick ? 2 : 0);
                panel.setLastShiftTap$app(now);
                panel.refreshLetterLabels();
                break;
            }
            case 13:
            case 20:
                panel.openSymbolPanel();
                break;
            case 14:
            case 22:
                panel.setLayer(KeyboardLayer.EMOJI);
                break;
            case 15:
            case 19:
                Rime.INSTANCE.changePage(tag == 15);
                CachetImeService.syncRimeState(service);
                break;
            case 17:
                service.handleKey("0");
                break;
            case 18:
            case 21:
                panel.setLayer(KeyboardLayer.NUMBERS);
                break;
            default:
                service.handleSpace();
                break;
        }
        return Unit.INSTANCE;
    }
}
