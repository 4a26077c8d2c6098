package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Commits an emoji (kind 0, which also moves it to the front of the recent emojis) or a kaomoji (kind 1). */
public final class TextClickListener implements View.OnClickListener {
    public static final int RECENT_LIMIT = 27;
    public final KeyboardPanelView panel;
    public final String text;
    public final byte kind;

    public TextClickListener(KeyboardPanelView panel, String text, byte kind) {
        this.panel = panel;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        panel.kit.performKeyFeedback(view, 5);
        panel.listener.commitAndReset(text);
        if (kind == 0) {
            ArrayList recent = new ArrayList(Vault.getRecentEmojis());
            recent.remove(text);
            recent.add(0, text);
            while (recent.size() > RECENT_LIMIT) recent.remove(recent.size() - 1);
            Vault.setRecentEmojis(recent);
        }
    }
}
