/*
 * Builds the keyboard's toolbar row and a hidden candidate panel, then fills a horizontally
 * scrolling row with one TextView per displayable candidate. The constructor creates every view
 * once and wires each button to a StripAction that carries its own byte code and this strip. The
 * panel stacks hintLabel above candidateBar, which holds the fixed seal-mode slot, the scroller
 * around candidateRow, the hidden split-clip button and the close button. addCandidates appends to
 * candidateRow from a given item index, dropping any candidate the shared paint cannot draw, and
 * reports picks by item index through IndexedCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds the toolbar and candidate panel once in the constructor; addCandidates later fills
 * candidateRow.
 */
public final class CandidateStrip {
    public final Context context;
    /**
     * Used only by canRender; it is a fresh Paint with no typeface set, so glyph checks run
     * against its default typeface.
     */
    public final Paint paint;
    public final CachetImeService service;
    public final KeyboardViewFactory settings;
    public final KeyActionTask onSelect;
    public final KeyActionTask onDismiss;
    public final StripButton passwordButton;
    /**
     * Wraps candidateRow so a long candidate list scrolls sideways; its scroll bar is hidden and
     * scroll changes go to a StripScrollListener built with this strip.
     */
    public final HorizontalScrollView scroller;

    public final StripButton timerButton;

    public final StripButton layoutButton;
    public final StripButton sealFieldButton;
    public final StripButton burnButton;
    public final StripButton sealModeButton;
    public final StripButton pickerButton;
    public final StripButton moreButton;
    /**
     * Leftmost, fixed-width entry of candidateBar; it reuses the seal-mode icon and label but has
     * its own action code 10, apart from sealModeButton in the toolbar.
     */
    public final StripButton sealModeSlot;

    public final LinearLayout toolbar;
    /**
     * Holds the candidate TextViews; only addCandidates adds to it, and it lives inside scroller.
     */
    public final LinearLayout candidateRow;
    public final LinearLayout candidateBar;

    /**
     * Starts GONE; it sits in the toolbar between the five mode buttons and the layout, seal-field
     * and more buttons.
     */
    public final View divider;
    public final TextView hintLabel;

    public Object cachedView;

    /**
     * Starts GONE; a vertical stack of hintLabel and candidateBar, where candidateBar takes all
     * height left under the label.
     */
    public final LinearLayout expandedPanel;

    /**
     * Starts GONE; its clicks go to a ClickListener with code 2.
     */
    public final TextView splitClipButton;
    public final ImageView closeButton;

    public final ColorScheme theme;

    /**
     * Builds all views in one pass; settings supplies the theme, context and dp-to-pixel
     * conversions, while onSelect and onDismiss are only stored here.
     */
    public CandidateStrip(KeyboardViewFactory settings, CachetImeService service, KeyActionTask onSelect, KeyActionTask onDismiss) {
        this.settings = settings;
        this.service = service;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        ColorScheme colors = settings.theme;
        int highlight = colors.accent;
        theme = colors;
        this.context = settings.context;
        LinearLayout layout = new LinearLayout(this.context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        toolbar = layout;
        View view = new View(this.context);
        view.setVisibility(View.GONE);
        this.divider = view;
        // StripAction codes differ per button: 0, 4, 5, 6, 7 and 8 here, 2 or 3 for the seal-field
        // button, 9 for more, 10 for the slot and 1 for close.
        sealModeButton = new StripButton(this, R.drawable.ic_kb_lock, R.string.kb_seal_mode, null, new StripAction(this, (byte) 0));
        pickerButton = new StripButton(this, R.drawable.ic_kb_everyone, R.string.kb_picker_title, null, new StripAction(this, (byte) 4));
        timerButton = new StripButton(this, R.drawable.ic_kb_timer, R.string.kb_timer_desc, null, new StripAction(this, (byte) 5));
        burnButton = new StripButton(this, R.drawable.ic_kb_flame, R.string.kb_burn_desc, null, new StripAction(this, (byte) 6));
        passwordButton = new StripButton(this, R.drawable.ic_kb_key, R.string.kb_password_desc, null, new StripAction(this, (byte) 7));
        layoutButton = new StripButton(this, R.drawable.ic_kb_qwerty, R.string.kb_layouts, null, new StripAction(this, (byte) 8));
        // The seal-field button's form depends on this string resource: an empty string gives the
        // plain icon button with code 2, anything else gives the glyph badge with code 3.
        String glyph = this.context.getString(R.string.kb_seal_field_glyph);
        StripButton fieldButton;
        if (glyph.length() == 0) {
            fieldButton = new StripButton(this, R.drawable.ic_kb_seal_field, R.string.kb_seal_field, null, new StripAction(this, (byte) 2));
        } else {
            // A non-empty glyph replaces the icon with a circled text badge.
            TextView glyphView = new TextView(this.context);
            glyphView.setText(glyph);
            glyphView.setGravity(Gravity.CENTER);
            glyphView.setTextColor(highlight);
            glyphView.setTextSize(13.0F);
            glyphView.setTypeface(Typeface.DEFAULT_BOLD);
            glyphView.setIncludeFontPadding(false);
            GradientDrawable drawable = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, so with the stroke below the glyph sits in a ring
            // of the accent colour, 1.5dp wide after conversion to pixels.
            drawable.setShape(1);
            drawable.setStroke(settings.dpToPxFloat(1.5F), highlight);
            glyphView.setBackground(drawable);
            StripAction action = new StripAction(this, (byte) 3);
            fieldButton = new StripButton(this, R.drawable.ic_kb_seal_field, R.string.kb_seal_field, glyphView, action);
        }
        sealFieldButton = fieldButton;
        moreButton = new StripButton(this, R.drawable.ic_kb_grid, R.string.kb_more, null, new StripAction(this, (byte) 9));
        TextView label = new TextView(this.context);
        label.setTextColor(highlight);
        label.setTextSize(11.0F);
        // 10dp of side padding and a single line keep the hint compact above the candidate bar.
        label.setPadding(settings.dpToPx(10), 0, settings.dpToPx(10), 0);
        label.setSingleLine(true);
        label.setIncludeFontPadding(false);
        this.hintLabel = label;
        LinearLayout row = new LinearLayout(this.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        candidateRow = row;
        paint = new Paint();
        HorizontalScrollView scrollView = new HorizontalScrollView(this.context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // candidateRow is the scroll view's only child, as HorizontalScrollView hosts just one
        // direct child.
        scrollView.addView(candidateRow);
        scrollView.setOnScrollChangeListener(new StripScrollListener(scrollView, this));
        this.scroller = scrollView;
        StripButton slot = new StripButton(this, R.drawable.ic_kb_lock, R.string.kb_seal_mode, null, new StripAction(this, (byte) 10));
        // The slot is fixed at 48dp wide and as tall as the bar, so only the scroller stretches.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(settings.dpToPx(48), LinearLayout.LayoutParams.MATCH_PARENT);
        View slotView = slot.view;
        slotView.setLayoutParams(params);
        sealModeSlot = slot;
        // The close button is tinted with secondaryText and uses action code 1.
        closeButton = KeyboardViewFactory.createImageButton(settings, R.drawable.ic_kb_close, R.string.kb_close_candidates, theme.secondaryText, new StripAction(this, (byte) 1), 8);
        TextView clipView = new TextView(this.context);
        clipView.setText(clipView.getContext().getString(R.string.kb_split_clip));
        clipView.setTextSize(17.0F);
        clipView.setGravity(Gravity.CENTER);
        clipView.setTextColor(theme.primaryText);
        clipView.setMinWidth(settings.dpToPx(40));
        clipView.setBackground(settings.createStateDrawable(theme.surfaceColor, 10));
        clipView.setContentDescription(clipView.getContext().getString(R.string.kb_split_words));
        clipView.setOnClickListener(new ClickListener(this, (byte) 2));
        clipView.setVisibility(View.GONE);
        splitClipButton = clipView;
        LinearLayout bar = new LinearLayout(this.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(slotView);
        // Zero width with weight 1 makes the scroller take all width left by the slot, the
        // split-clip button and the close button, which keep that left-to-right order around it.
        bar.addView(scroller, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        bar.addView(splitClipButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bar.addView(closeButton);
        candidateBar = bar;
        LinearLayout panel = new LinearLayout(this.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(hintLabel);
        // Height 0 with weight 1 lets candidateBar fill whatever height hintLabel leaves.
        panel.addView(candidateBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        panel.setVisibility(View.GONE);
        expandedPanel = panel;
        // Add order sets screen order: seal mode, picker, timer, burn and password, then the
        // divider, then layout, seal field and more.
        for (StripButton button : (List<StripButton>) ArrayUtils.asList(new StripButton[]{sealModeButton, pickerButton, timerButton, burnButton, passwordButton})) {
            toolbar.addView(button.view);
        }
        toolbar.addView(this.divider);
        for (StripButton button : (List<StripButton>) ArrayUtils.asList(new StripButton[]{layoutButton, sealFieldButton, moreButton})) {
            toolbar.addView(button.view);
        }
        // Only the layout, more and seal-field buttons are put into ButtonState.PLAIN here; the
        // five mode buttons keep whatever state StripButton gives them.
        Iterator iterator = ArrayUtils.asList(new StripButton[]{layoutButton, moreButton}).iterator();
        while (iterator.hasNext()) {
            ((StripButton) iterator.next()).setState(ButtonState.PLAIN, null);
        }
        sealFieldButton.setState(ButtonState.PLAIN, null);
    }

    /**
     * Appends views for candidates.items from index start to the end; a start at or past the size
     * adds nothing, and existing children are kept, so each call only adds.
     */
    public final void addCandidates(CandidateUpdate candidates, int start) {
        List items = candidates.items;
        int count = items.size();
        for (; start < count; start++) {
            StripCandidate candidate = (StripCandidate) items.get(start);
            // A candidate with any undrawable character gets no view, so after a skip a child's
            // position in candidateRow no longer equals the item index carried by its
            // IndexedCallback.
            if (canRender(candidate.text)) {
                // Only the non-clipboard branch uses this, colouring the selected candidate with
                // the accent.
                boolean selected = start == candidates.selectedIndex;
                IndexedCallback onPick = new IndexedCallback((byte) 2, start, this);
                ColorScheme colors = this.theme;
                int surface = colors.surfaceColor;
                int highlight = colors.accent;
                int foreground = colors.primaryText;
                TextView view = new TextView(this.context);
                String text = candidate.text;
                KeyboardViewFactory factory = this.settings;
                if (candidate.fromClipboard) {
                    // Clipboard text is flattened to one line: each run of whitespace, such as a
                    // newline followed by a tab, becomes one space, and the result then goes
                    // through StringOps.trim.
                    Pattern pattern = Pattern.compile("\\s+");
                    String collapsed = pattern.matcher(text).replaceAll(" ");
                    view.setText(StringOps.trim(collapsed).toString());
                    view.setTextSize(16.0F);
                    view.setIncludeFontPadding(false);
                    view.setSingleLine(true);
                    // Long clipboard entries stop at 250dp and end in an ellipsis instead of
                    // widening the row.
                    view.setMaxWidth(factory.dpToPx(250));
                    view.setEllipsize(TextUtils.TruncateAt.END);
                    view.setTextColor(foreground);
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    Drawable drawable = view.getContext().getDrawable(R.drawable.ic_kb_clipboard);
                    Drawable icon;
                    // mutate gives this view its own drawable state, so the accent tint does not
                    // reach other users of the same resource; a missing resource leaves the view
                    // without an icon.
                    if (drawable != null && (icon = drawable.mutate()) != null) {
                        icon.setTint(highlight);
                        icon.setBounds(0, 0, factory.dpToPx(18), factory.dpToPx(18));
                    } else {
                        icon = null;
                    }
                    view.setCompoundDrawablesRelative(icon, null, null, null);
                    view.setCompoundDrawablePadding(factory.dpToPx(8));
                    view.setPadding(factory.dpToPx(10), 0, factory.dpToPx(12), 0);
                    view.setBackground(factory.createStateDrawable(surface, 10));
                    // Clipboard and normal candidates share onPick but pass codes 0 and 1 to
                    // ActionClickListener.
                    view.setOnClickListener(new ActionClickListener(this.settings, onPick, (byte) 0));
                } else {
                    String annotation = candidate.annotation;
                    CharSequence label;
                    if (annotation == null) {
                        label = text;
                    } else {
                        // The annotation is added only to a styled copy, so text itself stays
                        // plain for the length and ideograph checks below.
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        label = builder;
                        builder.append(" ").append(annotation);
                        // Both spans cover the space and the
                        // annotation, so "ab" with annotation "cd" gets indices 2 to 5 at 60% size
                        // in the muted color.
                        builder.setSpan(new ForegroundColorSpan(colors.secondaryText), text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new RelativeSizeSpan(0.6F), text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    view.setText(label);
                    // Long candidates without CJK ideographs get a smaller font.
                    float textSize = 18.0F;
                    // Only text decides the size, not the annotation: "abcdefg" (7 chars, none in
                    // the ranges) drops to 15sp, while "abcdef" or any text with a char in either
                    // range keeps 18sp.
                    if (text.length() > 6) {
                        boolean hasIdeograph = false;
                        for (int index = 0; index < text.length(); index++) {
                            char ch = text.charAt(index);
                            if ('\u3400' <= ch && ch < '\ua000' || '\uf900' <= ch && ch < '\ufb00') {
                                hasIdeograph = true;
                                break;
                            }
                        }
                        if (!hasIdeograph) {
                            textSize = 15.0F;
                        }
                    }
                    view.setTextSize(textSize);
                    view.setIncludeFontPadding(false);
                    view.setSingleLine(true);
                    view.setTextColor(selected ? highlight : foreground);
                    view.setGravity(Gravity.CENTER);
                    view.setPadding(factory.dpToPx(12), 0, factory.dpToPx(12), 0);
                    view.setBackground(factory.createStateDrawable(surface, 10));
                    view.setOnClickListener(new ActionClickListener(this.settings, onPick, (byte) 1));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Each view is as wide as its content and as tall as the row, placed after views
                // already present.
                candidateRow.addView(view, params);
            }
        }
    }

    /**
     * Walks text by code point, so a surrogate pair is checked as one glyph; returns false at the
     * first glyph the paint lacks, and true for an empty string.
     */
    public final boolean canRender(String text) {
        int codePoint;
        for (int index = 0; index < text.length(); index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            String glyph = new String(Character.toChars(codePoint));
            if (!this.paint.hasGlyph(glyph)) {
                return false;
            }
        }
        return true;
    }
}
