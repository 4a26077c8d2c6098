/*
 * Builds one toolbar button for the candidate strip and redraws it for a ButtonState. The
 * constructor lays out a horizontal row: a fixed 24dp frame holding either the caller's glyph or a
 * tinted icon, then a bold single-line label that starts hidden. A tap plays key feedback and then
 * runs the given Action. setState changes the tint, the background pill and the label text, and
 * the constructor calls it once, so every button starts as PRIMARY with no label.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A toolbar button: an icon (or a text badge in its place) with an optional value label after it.
 * view's first child is the frame holding the icon.
 */
public final class StripButton {
    public final CandidateStrip strip;
    public final LinearLayout view;
    public final ImageView icon;
    public final TextView label;
    public ButtonState state;

    /**
     * glyph may be null, in which case the icon sits in the frame; descriptionRes becomes the
     * row's content description for accessibility.
     */
    public StripButton(CandidateStrip strip, int iconRes, int descriptionRes, View glyph, Action action) {
        this.strip = strip;
        KeyboardViewFactory kit = strip.settings;
        LinearLayout container = new LinearLayout(strip.context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setPadding(kit.dpToPx(8), 0, kit.dpToPx(8), 0);
        FrameLayout box = new FrameLayout(strip.context);
        // The icon is always created and kept in the field, even when a glyph is shown in its
        // place, so setState can tint it without a null check.
        icon = kit.createIcon(iconRes, strip.theme.secondaryText, 22);
        box.addView(glyph != null ? glyph : icon, new FrameLayout.LayoutParams(kit.dpToPx(22), kit.dpToPx(22), Gravity.CENTER));
        container.addView(box, new LinearLayout.LayoutParams(kit.dpToPx(24), kit.dpToPx(24)));
        label = new TextView(strip.context);
        label.setTextSize(12f);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setSingleLine(true);
        // Hidden until setState is given non-null text, so an unlabeled button takes only the
        // icon's width plus padding.
        label.setVisibility(View.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMarginStart(kit.dpToPx(4));
        container.addView(label, labelParams);
        container.setContentDescription(strip.context.getString(descriptionRes));
        // Feedback runs before the action, so the tap is felt even if the action rebuilds or
        // removes this view.
        container.setOnClickListener(v -> {
            kit.performKeyFeedback(v, 5);
            action.invoke();
        });
        view = container;
        setState(ButtonState.PRIMARY, null);
    }

    /** Draws the button for state; a non-null text is shown beside the icon. */
    public final void setState(ButtonState state, String text) {
        this.state = state;
        KeyboardViewFactory kit = strip.settings;
        ColorScheme theme = strip.theme;
        int tint;
        switch (state) {
            case OPEN:
                tint = theme.primaryText;
                view.setBackground(kit.createRoundedDrawable(theme.panelTab, 50));
                break;
            case ON:
                tint = theme.accent;
                // Keeps the accent's RGB and sets alpha to 0x26 (38 of 255, about 15%), giving a
                // faint accent-colored pill behind the accent-tinted icon.
                view.setBackground(kit.createRoundedDrawable((theme.accent & 0xFFFFFF) | 0x26000000, 50));
                break;
            case PRIMARY:
                tint = theme.primaryText;
                view.setBackground(kit.createStateDrawable(0, 50));
                break;
            case GOLD:
                tint = 0xFFC9931E;
                view.setBackground(kit.createRoundedDrawable(0x33C9931E, 50));
                break;
            // Any other state uses secondary text on the same pressable background as PRIMARY.
            default:
                tint = theme.secondaryText;
                view.setBackground(kit.createStateDrawable(0, 50));
                break;
        }
        // Only the icon field is tinted; a glyph passed to the constructor keeps its own colors.
        icon.setImageTintList(ColorStateList.valueOf(tint));
        label.setTextColor(tint);
        // An empty string, unlike null, still shows the label view, which then adds its 4dp start
        // margin.
        label.setText(text != null ? text : "");
        label.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
