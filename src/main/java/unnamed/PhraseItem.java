/*
 * Builds a new row view for one saved phrase each time invoke is called, styled from the panel's
 * theme and sized through the panel's view factory. A click on the row gives key feedback and then
 * commits the phrase through the panel listener. The trailing button hands the group and index to
 * the listener's selectPhrase instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;

/** Builds one phrase row: a tap commits the phrase, the side button edits it (an emptied phrase is removed). */
public final class PhraseItem implements Action {
    public final KeyboardPanelView panel;
    public final String phrase;
    public final int index;
    public final int count;
    public final int group;

    public PhraseItem(KeyboardPanelView panel, String phrase, int index, int count, int group) {
        this.panel = panel;
        this.phrase = phrase;
        this.index = index;
        this.count = count;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        KeyboardViewFactory kit = panel.kit;
        LinearLayout row = new LinearLayout(panel.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(kit.dpToPx(14), kit.dpToPx(4), kit.dpToPx(2), kit.dpToPx(4));
        row.setBackground(kit.createStateDrawable(panel.theme.surfaceColor, 10));
        TextView text = new TextView(panel.getContext());
        text.setText(phrase);
        text.setTextSize(15f);
        text.setTextColor(panel.theme.primaryText);
        text.setMaxLines(2);
        text.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the text take all the space left after the button, and the
        // two-line limit with an end ellipsis keeps a long phrase from making the row taller.
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(KeyboardViewFactory.createImageButton(kit, R.drawable.ic_kb_more_dots, R.string.kb_more_actions,
                panel.theme.secondaryText, () -> {
                    // This passes the position, not the text, and group and index are fixed when
                    // the item is built, so a row built before the list changes still points at
                    // the old position.
                    panel.listener.selectPhrase(group, index);
                    return Unit.INSTANCE;
                }, 8));
        row.setOnClickListener(view -> {
            kit.performKeyFeedback(view, 5);
            panel.listener.commitAndReset(phrase);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(kit.dpToPx(2), kit.dpToPx(3), kit.dpToPx(2), kit.dpToPx(3));
        row.setLayoutParams(params);
        return row;
    }
}
