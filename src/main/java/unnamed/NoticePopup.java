/*
 * Builds the notice card and keeps at most one on a keyboard panel: show() removes every existing
 * NoticePopup child, builds the new card, adds it at the top with side margins and may post a
 * delayed dismiss. The card itself, its buttons and that timer all remove it through
 * dismiss(panel, id), which matches on the id field rather than on the view.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The notice card shown over the top of the keyboard: the kind's icon, the text, an optional
 * detail line and up to two buttons. One notice shows at a time; a newer one replaces it, and
 * dismiss(id) removes it only while it is still the shown one.
 */
public final class NoticePopup extends LinearLayout {
    /**
     * Matched by dismiss; because callers choose ids, a timer left from an older notice also
     * removes a newer one that has the same id.
     */
    public final int id;

    public NoticePopup(KeyboardPanelView panel, int id, NoticeKind kind, CharSequence text, String detail, String actionLabel,
            Action action, String secondLabel, Action second) {
        super(panel.getContext());
        this.id = id;
        KeyboardViewFactory kit = panel.kit;
        ColorScheme theme = panel.theme;
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(kit.dpToPx(14), kit.dpToPx(10), kit.dpToPx(8), kit.dpToPx(10));
        setBackground(kit.createRoundedDrawable(theme.surfaceColor, 14));
        setElevation(kit.dpToPx(6));
        LayoutParams iconParams = new LayoutParams(kit.dpToPx(20), kit.dpToPx(20));
        iconParams.setMarginEnd(kit.dpToPx(10));
        // The INFO icon is tinted with the secondary text color, every other kind with the accent.
        addView(kit.createIcon(kind.icon, kind == NoticeKind.INFO ? theme.secondaryText : theme.accent, 20), iconParams);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        TextView main = new TextView(getContext());
        main.setText(text);
        main.setTextSize(14f);
        main.setTextColor(theme.primaryText);
        main.setMaxLines(3);
        texts.addView(main);
        if (detail != null) {
            TextView line = new TextView(getContext());
            line.setText(detail);
            line.setTextSize(12f);
            line.setTextColor(theme.secondaryText);
            texts.addView(line);
        }
        // Width 0 with weight 1 lets the text column take all the space the buttons leave, so the
        // buttons keep their natural width at the end.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // A button appears only when its label is non-null; its action may still be null.
        if (actionLabel != null) addView(button(panel, actionLabel, action));
        if (secondLabel != null) addView(button(panel, secondLabel, second));
        // A tap anywhere on the card outside the buttons dismisses it.
        setOnClickListener(view -> dismiss(panel, this.id));
    }

    public final TextView button(KeyboardPanelView panel, String label, Action action) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextSize(13f);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setTextColor(panel.theme.accent);
        button.setPadding(panel.kit.dpToPx(10), panel.kit.dpToPx(6), panel.kit.dpToPx(10), panel.kit.dpToPx(6));
        button.setBackground(panel.kit.createStateDrawable(0, 50));
        // Dismisses before running the action, so a notice the action shows, even under the same
        // id, is not removed by this click.
        button.setOnClickListener(view -> {
            dismiss(panel, id);
            if (action != null) action.invoke();
        });
        return button;
    }

    /** Shows the notice as number id, replacing any other; a duration removes it again after durationMs. */
    public static NoticePopup show(KeyboardPanelView panel, int id, NoticeKind kind, CharSequence text, String detail, Long durationMs,
            String actionLabel, Action action, String secondLabel, Action second) {
        // Iterates backwards so that removing a child does not shift the indices still to be
        // visited.
        for (int i = panel.getChildCount() - 1; i >= 0; i--) {
            if (panel.getChildAt(i) instanceof NoticePopup) panel.removeViewAt(i);
        }
        NoticePopup popup = new NoticePopup(panel, id, kind, text, detail, actionLabel, action, secondLabel, second);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.setMargins(panel.kit.dpToPx(8), panel.kit.dpToPx(6), panel.kit.dpToPx(8), 0);
        panel.addView(popup, params);
        // A negative duration is clamped to 0, so the dismiss is posted with no delay; a null
        // duration leaves the notice until something dismisses it.
        if (durationMs != null) panel.postDelayed(() -> dismiss(panel, id), Math.max(0L, durationMs));
        return popup;
    }

    public static void dismiss(KeyboardPanelView panel, int id) {
        // Removes every child with a matching id, not just the first one found.
        for (int i = panel.getChildCount() - 1; i >= 0; i--) {
            View child = panel.getChildAt(i);
            if (child instanceof NoticePopup && ((NoticePopup) child).id == id) panel.removeViewAt(i);
        }
    }
}
