/*
 * Builds the views of a keyboard panel and the two floating popups drawn over it. The constructor
 * creates one key-preview TextView and one candidate bar, both hidden. showPreview and hidePreview
 * move and toggle the preview over an anchor key, tracking it in currentPopup, while
 * showCandidates fills and places the bar. Key builders store a layout weight under
 * R.id.key_weight, which createWeightedRow reads to share a row's width; it then insets each
 * background through R.id.key_inset and applyInsetBackground. Key backgrounds stack a rounded fill
 * over a shadow-colored copy, and every dp size goes through the display density.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.List;
import java.util.Objects;

public final class KeyboardViewFactory {
    public final KeyboardPanelView host;
    public final ColorScheme theme;
    public final Context context;
    public final Resources resources;
    public final Handler handler;
    public final AudioManager audioManager;
    /**
     * Reused for every key press. showPreview resizes it and moves it by translation relative to
     * host's window position, and hidePreview hides it.
     */
    public final TextView previewView;
    /**
     * Holds one TextView per candidate. showCandidates rebuilds the children only when the list
     * differs, and keeps the anchor it was last placed for in the bar's tag.
     */
    public final LinearLayout candidateBar;
    /**
     * Anchor of the preview now showing, or null. hidePreview checks it so that a late hide from
     * one key does not hide a newer key's preview.
     */
    public View currentPopup;
    /**
     * Height in dp that createColumn gives each child; starts at 60.
     */
    public int keyHeight;

    public KeyboardViewFactory(KeyboardPanelView host, ColorScheme theme) {
        this.host = host;
        this.theme = theme;
        Context context = host.getContext();
        Objects.requireNonNull(context);
        this.context = context;
        this.resources = host.getResources();
        // Handler bound to the main thread's looper, whichever thread builds the factory.
        Object looper = Looper.getMainLooper();
        this.handler = new Handler((Looper) looper);
        // May be null; performKeyFeedback then skips the sound.
        AudioManager manager = context.getSystemService(AudioManager.class);
        this.audioManager = manager;
        this.keyHeight = 60;

        // previewView
        {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(theme.primaryText);
            tv.setTextSize(28.0f);
            // Two-layer background. Layer 0 is a shadow-colored rounded rect; layer 1, drawn on
            // top, is key-colored and inset 1.5dp from the bottom, so a shadow strip shows under
            // the fill (3 px at density 2).
            GradientDrawable top = createRoundedDrawable(theme.shadowColor, 10);
            GradientDrawable bottom = createRoundedDrawable(theme.keyColor, 10);
            LayerDrawable layer = new LayerDrawable(new Drawable[]{top, bottom});
            layer.setLayerInset(1, 0, 0, 0, dpToPxFloat(1.5f));
            tv.setBackground(layer);
            tv.setElevation(dpToPx(4));
            // Starts hidden; INVISIBLE still takes part in layout, unlike GONE.
            tv.setVisibility(View.INVISIBLE);
            this.previewView = tv;
        }
        // candidateBar
        {
            LinearLayout ll = new LinearLayout(context);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            // This 4dp padding on each side is counted by showCandidates: it adds 8dp to the bar's
            // width and height and subtracts 4dp when placing it.
            ll.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            GradientDrawable bg1 = createRoundedDrawable(theme.shadowColor, 10);
            GradientDrawable bg2 = createRoundedDrawable(theme.keyColor, 10);
            LayerDrawable layer = new LayerDrawable(new Drawable[]{bg1, bg2});
            layer.setLayerInset(1, 0, 0, 0, dpToPxFloat(1.5f));
            ll.setBackground(layer);
            ll.setElevation(dpToPx(4));
            ll.setVisibility(View.INVISIBLE);
            this.candidateBar = ll;
        }
    }

    /**
     * Builds a character key: a KeyView with the main label from action, an optional bottom
     * sub-label and an alternate-action text, wired to a SwipeTouchListener and a KeyClick. Each
     * flags bit that is set replaces one argument with a default, so placeholders may be passed
     * for those arguments. 0x10 drops label, 0x20 longAction, 0x40 longCallback and 0x80
     * swipeCallback. 0x8 marks a select key, and 0x100 moves the alt text from the top-right
     * corner to top center. Example: flags 0x30 gives no sub-label and no long action.
     */
    public static KeyView createKey(
            KeyboardViewFactory factory,
            Action action,
            Action altAction,
            Callback callback,
            String label,
            Action longAction,
            Callback longCallback,
            Callback swipeCallback,
            Callback clickCallback,
            int flags) {
        boolean isSelectKey = (flags & 8) != 0; // bit 3
        String actualLabel;
        if ((flags & 0x10) != 0) {
            actualLabel = null;
        } else {
            actualLabel = label; // bit 4 -> null
        }
        Action longAction2;
        if ((flags & 0x20) != 0) {
            longAction2 = null; // bit 5 -> null
        } else {
            longAction2 = longAction;
        }
        Callback longCallback2;
        if ((flags & 0x40) != 0) {
            longCallback2 = null; // bit 6 -> null
        } else {
            longCallback2 = longCallback;
        }
        Callback swipeCallback2;
        if ((flags & 0x80) != 0) // bit 7 -> null
        {
            swipeCallback2 = null; // bit 7 -> null
        } else {
            swipeCallback2 = swipeCallback;
        }
        // 1 puts the alt text in the top-right corner and 0 centers it on top. 0 also pushes the
        // main label down when alt text exists.
        int swipeDirection;
        if ((flags & 0x100) != 0) {
            swipeDirection = 0; // bit 8 -> 0
        } else {
            swipeDirection = 1;
        }
        KeyView key = new KeyView(Objects.requireNonNull(factory.context));
        key.setBackground(factory.createKeyStateDrawable(factory.theme.keyColor));
        // Default weight 1.0, read by createWeightedRow.
        key.setTag(R.id.key_weight, 1.0f);

        /*
         * Main label TextView
                 */
        TextView keyText = new TextView(key.getContext());
        // action is invoked three times: for the text, the size check and the content description.
        // The key stays consistent only if it returns the same string on each call.
        keyText.setText((CharSequence) action.invoke());
        keyText.setGravity(Gravity.CENTER);
        keyText.setTextColor(factory.theme.primaryText);
        float textSize;
        // action.invoke() must be a non-null String here, or the cast or length() throws. Labels longer
        // than one character get 15sp instead of 21sp.
        if (((String) action.invoke()).length() > 1) {
            textSize = 15.0f;
        } else {
            textSize = 21.0f;
        }
        keyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // A sub-label takes the bottom of the key, so the main text is lifted by 9dp of bottom
        // padding. Otherwise, when the alt text is centered above it and not null, the main text
        // is pushed down 7dp so the two don't overlap.
        if (actualLabel != null) {
            int bottomPadding = factory.dpToPx(9);
            keyText.setPadding(0, 0, 0, bottomPadding);
        } else if (swipeDirection == 0 && altAction.invoke() != null) {
            keyText.setPadding(0, factory.dpToPx(7), 0, 0);
        }
        FrameLayout.LayoutParams keyParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        key.addView(keyText, keyParams);

        /*
         * Optional sub-label TextView
                 */
        if (actualLabel != null) {
            TextView subLabel = new TextView(key.getContext());
            subLabel.setText(actualLabel);
            subLabel.setTextColor(factory.theme.secondaryText);
            subLabel.setTextSize(8.5f);
            subLabel.setSingleLine(true);
            subLabel.setIncludeFontPadding(false);
            subLabel.setGravity(Gravity.CENTER);
            subLabel.setPadding(0, 0, 0, factory.dpToPx(5));
            FrameLayout.LayoutParams subParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 80);
            key.addView(subLabel, subParams);
        }

        /*
         * Alternate-action TextView
                 */
        TextView altText = new TextView(key.getContext());
        // A null alternate becomes empty text, so every key still gets this view.
        String altString = (String) altAction.invoke();
        if (altString == null) {
            altString = "";
        }
        altText.setText(altString);
        altText.setTextColor(factory.theme.secondaryText);
        altText.setTextSize(10.0f);

        // Centered alt text gets 4dp top padding; corner alt text gets 2dp top and 5dp right
        // padding.
        altText.setPadding(
                0,
                factory.dpToPx(swipeDirection == 0 ? 4 : 2),
                swipeDirection != 0 ? factory.dpToPx(5) : 0,
                0);
        // Marked with R.id.key_alt set to true, which sets it apart from the main label and
        // sub-label, neither of which carries this tag.
        altText.setTag(R.id.key_alt, true);

        FrameLayout.LayoutParams altParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                (swipeDirection != 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL) | Gravity.TOP);
        key.addView(altText, altParams);

        /*
         * Gesture-state holders
                 */
        SelectedHolder slideState = new SelectedHolder();
        CandidateLookup candidateLookup = new CandidateLookup();
        CandidateLookup altCandidateLookup = new CandidateLookup();
        FloatHolder touchState = new FloatHolder();
        FloatHolder touchState2 = new FloatHolder();
        FloatHolder touchState3 = new FloatHolder();
        FloatHolder touchState4 = new FloatHolder();
        SelectedHolder touchState5 = new SelectedHolder();
        touchState5.value = EmptyItems.INSTANCE;
        WidthCounter touchState6 = new WidthCounter(); // =-1
        touchState6.value = -1;
        WidthCounter touchState7 = new WidthCounter();
        touchState7.value = -1;

        // 10dp converted to pixels, handed to the touch listener as its swipe threshold.
        float swipeThreshold = factory.dpToPx(10);
        SelectionMenuRunnable dismissRunnable = new SelectionMenuRunnable(
                longAction2, factory, key, touchState5, touchState6, touchState7,
                touchState3, touchState4, altAction, slideState);
        // The touch listener gets the same runnable and holders, plus every callback with the flag
        // defaults already applied.
        SwipeTouchListener touchListener = new SwipeTouchListener(
                factory, key, slideState, candidateLookup, altCandidateLookup,
                touchState7, touchState, touchState2, touchState4,
                isSelectKey, action, longAction2, altAction, dismissRunnable,
                touchState6, touchState3, touchState5, swipeThreshold,
                callback, longCallback2, clickCallback, swipeCallback2
        );

        key.setOnTouchListener(touchListener);
        // Clicks are handled separately from touches, by KeyClick with clickCallback and action.
        KeyClick clickListener = new KeyClick(clickCallback, action, (byte) 1);
        key.setOnClickListener(clickListener);
        key.setContentDescription((CharSequence) action.invoke());
        return key;
    }

    /**
     * Builds a 40dp square icon button with 9dp padding, wired to clickListener through
     * ActionClickListener. Its background is a transparent normal fill (color 0) with a rounded
     * pressed highlight of radius 50dp.
     */
    public static ImageView createImageButton(
            KeyboardViewFactory factory,
            int iconRes,
            int descRes,
            int tintColor,
            Action clickListener,
            int flags) {
        // Bit 0x4 replaces the passed tintColor with theme.secondaryText.
        boolean tint = (flags & 0x4) != 0; // bit 2
        int actualTint;
        if (tint) {
            actualTint = factory.theme.secondaryText;
        } else {
            actualTint = tintColor;
        }
        ImageView btn = new ImageView(factory.context);
        btn.setImageResource(iconRes);
        btn.setImageTintList(ColorStateList.valueOf(actualTint));
        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = factory.dpToPx(9);
        btn.setPadding(pad, pad, pad, pad);
        // descRes must name a string resource, or getString throws Resources.NotFoundException.
        btn.setContentDescription(btn.getContext().getString(descRes));
        btn.setBackground(factory.createStateDrawable(0, 50));
        btn.setLayoutParams(new LinearLayout.LayoutParams(factory.dpToPx(40), factory.dpToPx(40)));
        btn.setOnClickListener(
                new ActionClickListener(factory, clickListener, (byte) 0));
        return btn;
    }

    /**
     * Same shadow-under-fill stack as the popups, with 8dp corners. The fill color is the
     * argument; the shadow is always theme.shadowColor.
     */
    public static final LayerDrawable createKeyBackground(KeyboardViewFactory factory, int color) {
        GradientDrawable topLayer = factory.createRoundedDrawable(factory.theme.shadowColor, 8);
        GradientDrawable bottomLayer = factory.createRoundedDrawable(color, 8);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { topLayer, bottomLayer });
        layerDrawable.setLayerInset(1, 0, 0, 0, factory.dpToPxFloat(1.5f));
        return layerDrawable;
    }

    /**
     * Wraps background in an InsetDrawable when the view carries an int[] under R.id.key_inset:
     * element 0 is the left and right inset, element 1 the top and bottom. Otherwise the
     * background is set unchanged. Example: tag {6, 12} shrinks the drawn key by 6 px on each side
     * and 12 px at top and bottom.
     */
    public static void applyInsetBackground(android.view.View view, Drawable background) {
        Objects.requireNonNull(view);
        Object tag = view.getTag(R.id.key_inset);
        int[] insets = (tag instanceof int[]) ? (int[]) tag : null;
        if (insets != null) {
            InsetDrawable inset = new InsetDrawable(background, insets[0], insets[1], insets[0], insets[1]);
            view.setBackground(inset);
        } else {
            view.setBackground(background);
        }
    }

    /**
     * Pill-shaped chip, returned hidden (GONE) so the caller decides when it shows. Selected chips
     * have white text on a fill of the fixed color -2544313. Unselected chips have theme text
     * inside a 1dp border in theme.borderColor, with no fill. The 50dp radius fully rounds the
     * ends of any chip shorter than 100dp.
     */
    public final TextView createActionKey(boolean selected) {
        TextView tv = new TextView(this.context);
        tv.setTextColor(selected ? Color.WHITE : this.theme.primaryText);
        tv.setTextSize(13.0f);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER);
        int h = this.dpToPx(14);
        int v = this.dpToPx(7);
        tv.setPadding(h, v, h, v);

        int accentColor = -2544313;
        Drawable bg;
        if (selected) {
            GradientDrawable fill = createRoundedDrawable(accentColor, 50);
            bg = fill;
        } else {
            GradientDrawable stroke = new GradientDrawable();
            stroke.setCornerRadius(this.dpToPx(50));
            int strokeWidth = this.dpToPx(1);
            stroke.setStroke(strokeWidth, this.theme.borderColor);
            bg = stroke;
        }
        tv.setBackground(bg);

        tv.setVisibility(View.GONE);
        return tv;
    }

    /**
     * Rounded surface-colored row with 14dp corners, padded 14dp left, 4dp right and 10dp top and
     * bottom.
     */
    public final LinearLayout createRowLayout() {
        LinearLayout row = new LinearLayout(this.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dpToPx(14), dpToPx(10), dpToPx(4), dpToPx(10));
        int corner = 14;
        Drawable bg = createRoundedDrawable(this.theme.surfaceColor, corner);
        row.setBackground(bg);
        return row;
    }

    /**
     * Backspace key: an icon button whose placeholder action is replaced by clickCallback, because
     * the setOnClickListener below overrides the listener that createIconButton set. The touch
     * listener shares the repeat holder with repeatRunnable and gets both callbacks.
     */
    public final FrameLayout createBackspaceKey(float weight, Callback slideCallback,
            Callback clickCallback) {
        FrameLayout btn = createIconButton(R.drawable.ic_kb_backspace, weight, () -> Unit.INSTANCE);
        btn.setOnClickListener(new ClickListener(clickCallback, (byte) 0));
        btn.setContentDescription(btn.getContext().getString(R.string.kb_delete));
        CandidateLookup repeat = new CandidateLookup();
        SelectedHolder state = new SelectedHolder();
        FloatHolder elapsed = new FloatHolder();
        FloatHolder moved = new FloatHolder();
        RepeatRunnable repeatRunnable = new RepeatRunnable(repeat, clickCallback, btn);
        btn.setOnTouchListener(
                new TouchGestureListener(this, repeat, state, elapsed, moved, slideCallback, clickCallback, btn,
                        repeatRunnable));
        return btn;
    }

    /**
     * Truncates toward zero. Example: 1.5dp at density 2.75 gives 4.125, so 4 px; results below 1
     * px become 0.
     */
    public final int dpToPxFloat(float dp) {
        float scale = this.resources.getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Same truncation for whole dp: at density 1.5, 9dp gives 13.5, so 13 px.
     */
    public final int dpToPx(int dp) {
        float scale = this.resources.getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Both settings default to on. Volume -1
     * requests the default sound volume.
     */
    public final void performKeyFeedback(View view, int soundEffect) {
        // Vibration and sound come from separate settings, so either can be on alone.
        Objects.requireNonNull(view);
        SharedPreferences prefs = Vault.prefs;
        if (prefs == null) {
            Checks.throwUninitialized("prefs");
            // If Checks.throwUninitialized returns normally, throw null raises NullPointerException, so feedback needs
            // Vault.prefs set first.
            throw null;
        }
        boolean vibrate = prefs.getBoolean("keyVibrate", true);
        if (vibrate) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }

        // Vault.prefs is read again, so the null check repeats for the second setting.
        prefs = Vault.prefs;
        if (prefs == null) {
            Checks.throwUninitialized("prefs");
            throw null;
        }
        boolean sound = prefs.getBoolean("keySound", true);
        if (sound) {
            AudioManager am = this.audioManager;
            if (am != null) {
                am.playSoundEffect(soundEffect, -1.0f);
            }
        }
    }

    /**
     * A null anchor hides the preview unconditionally. A non-null anchor hides it only if it is
     * the anchor that last called showPreview, so a release from an older key leaves a newer key's
     * preview showing.
     */
    public final void hidePreview(View anchor) {
        if (anchor == null || anchor == this.currentPopup) {
            this.previewView.setVisibility(View.INVISIBLE);
            this.currentPopup = null;
        }
    }

    /**
     * The LinearLayout params suit rows. createIconButton replaces them when it adds the icon with
     * FrameLayout params.
     */
    public final ImageView createIcon(int iconRes, int color, int sizeDp) {
        ImageView iv = new ImageView(this.context);
        iv.setImageResource(iconRes);
        iv.setImageTintList(ColorStateList.valueOf(color));
        int px = dpToPx(sizeDp);
        iv.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        return iv;
    }

    /**
     * Function-key colored container with a 22dp theme-tinted icon centered in it. Clicks go to
     * clickListener through ActionClickListener.
     */
    public final FrameLayout createIconButton(int iconRes, float weight, Action clickListener) {
        FrameLayout btn = createKeyContainer(weight, true);
        ImageView icon = createIcon(iconRes, this.theme.primaryText, 22);
        int iconPx = dpToPx(22);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconPx, iconPx, Gravity.CENTER);
        btn.addView(icon, params);
        btn.setOnClickListener(new ActionClickListener(this, clickListener, (byte) 2));
        return btn;
    }

    /**
     * The pressed state is added before the empty state set, which matches every state.
     * StateListDrawable uses the first matching entry, so with the order reversed the pressed look
     * would never show.
     */
    public final StateListDrawable createKeyStateDrawable(int baseColor) {
        StateListDrawable state = new StateListDrawable();
        LayerDrawable pressed = createKeyBackground(this, this.theme.pressedColor);
        state.addState(new int[] { android.R.attr.state_pressed }, pressed);
        LayerDrawable normal = createKeyBackground(this, baseColor);
        state.addState(new int[] {}, normal);
        return state;
    }

    /**
     * toggleLock true picks theme.functionKeyColor and false picks theme.keyColor. The weight goes
     * into the tag that createWeightedRow reads.
     */
    public final FrameLayout createKeyContainer(float weight, boolean toggleLock) {
        FrameLayout fl = new FrameLayout(this.context);
        int bgColor = toggleLock ? this.theme.functionKeyColor : this.theme.keyColor;
        StateListDrawable bg = createKeyStateDrawable(bgColor);
        fl.setBackground(bg);
        fl.setTag(R.id.key_weight, weight);
        return fl;
    }

    /**
     * Like createKeyStateDrawable, but the layers are single rounded rects without the shadow.
     */
    public final StateListDrawable createStateDrawable(int normalFillColor, int cornerRadius) {
        StateListDrawable state = new StateListDrawable();
        GradientDrawable pressed = createRoundedDrawable(this.theme.pressedColor, cornerRadius);
        state.addState(new int[] { android.R.attr.state_pressed }, pressed);
        GradientDrawable normal = createRoundedDrawable(normalFillColor, cornerRadius);
        state.addState(new int[] {}, normal);
        return state;
    }

    public final GradientDrawable createRoundedDrawable(int color, int cornerRadius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dpToPx(cornerRadius));
        return bg;
    }

    /**
     * Lays keys side by side, each with width 0 and its tagged weight (default 1.0), so the row's
     * width is shared by weight: weights 1, 1 and 2 take a quarter, a quarter and a half. height
     * is not the row height but a dp inset. The background shrinks by 3dp horizontally and by
     * height dp vertically, while the padding grows by the same amounts, leaving gaps between keys
     * and keeping content inside the drawn key.
     */
    public final LinearLayout createWeightedRow(View[] keys, int height) {
        Objects.requireNonNull(keys);
        final Context ctx = this.context;
        LinearLayout row = new LinearLayout(ctx);
        for (android.view.View v : keys) {
            Object tagWeight = v.getTag(R.id.key_weight);
            Float weight = (tagWeight instanceof Float) ? (Float) tagWeight : null;
            float fWeight = (weight != null) ? weight.floatValue() : 1.0f;

            // A second pass over the same view adds the padding again and wraps the already inset
            // background again.
            v.setTag(R.id.key_inset, new int[] { dpToPx(3), dpToPx(height) });

            // Views without a background, such as spacers, get only the tag and the padding.
            Drawable bg = v.getBackground();
            if (bg != null) {
                applyInsetBackground(v, bg);
            }

            int padLeft = v.getPaddingLeft() + dpToPx(3);
            int padTop = v.getPaddingTop() + dpToPx(height);
            int padRight = v.getPaddingRight() + dpToPx(3);
            int padBottom = v.getPaddingBottom() + dpToPx(height);
            v.setPadding(padLeft, padTop, padRight, padBottom);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, fWeight);
            row.addView(v, lp);
        }
        return row;
    }

    public final LinearLayout createColumn(View... views) {
        Context context = this.context;
        LinearLayout col = new LinearLayout(context);
        // Each child is full width and keyHeight dp tall.
        col.setOrientation(LinearLayout.VERTICAL);
        for (View key : views) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(this.keyHeight));
            col.addView(key, lp);
        }
        return col;
    }

    /**
     * Shows candidates above anchor, with the entry at selectedIndex highlighted. Children are
     * rebuilt only when the count or any text differs, and recolored on every call. The bar is
     * repositioned only when it was hidden or last placed for another anchor, so moving the
     * selection over the same key keeps it still.
     */
    public final void showCandidates(View anchor, List<String> candidates, int selectedIndex) {
        Objects.requireNonNull(candidates);
        final LinearLayout bar = this.candidateBar;

        boolean rebuild = true;
        if (bar.getChildCount() == candidates.size()) {
            StepRange range = new StepRange(0, candidates.size() - 1, 1);
            // Equal counts with an empty list means both are empty, so there is nothing to
            // rebuild.
            if (candidates.isEmpty()) {
                rebuild = false;
            } else {
                boolean allMatch = true;
                IntStepIterator it = range.iterator();
                while (true) {
                    if (!it.hasNextValue) {
                        break;
                    }
                    int idx = it.nextInt();
                    View child = bar.getChildAt(idx);
                    Objects.requireNonNull(child);
                    TextView tv = (TextView) child;
                    CharSequence cur = tv.getText();
                    String cand = candidates.get(idx);
                    if (!Equality.areEqual(cur, cand)) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) {
                    rebuild = false;
                }
            }
        }

        if (rebuild) {
            bar.removeAllViews();
            for (final String c : candidates) {
                TextView tv = new TextView(this.context);
                tv.setText(c);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(22.0f);
                tv.setIncludeFontPadding(false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(36), dpToPx(40));
                bar.addView(tv, lp);
            }
        }

        // highlight selection
        int count = bar.getChildCount();
        // An index outside 0 to count-1 highlights nothing.
        for (int i = 0; i < count; i++) {
            View child = bar.getChildAt(i);
            Objects.requireNonNull(child);
            TextView tv = (TextView) child;
            int color = (i == selectedIndex) ? Color.WHITE : this.theme.primaryText;
            tv.setTextColor(color);

            Drawable bg;
            if (i == selectedIndex) {
                bg = createRoundedDrawable(-2544313, 8);
            } else {
                bg = null;
            }
            tv.setBackground(bg);
        }

        // The tag is compared with anchor by reference.
        if (bar.getVisibility() != View.VISIBLE || bar.getTag() != anchor) {
            // Compute position, showing only when newly displayed
            int[] hostLoc = new int[2];
            this.host.getLocationInWindow(hostLoc);
            int[] anchorLoc = new int[2];
            anchor.getLocationInWindow(anchorLoc);

            // Each cell is 36dp wide and 40dp tall; the extra 8dp is the bar's 4dp padding on both
            // sides.
            int barWidthPx = dpToPx(36) * candidates.size() + dpToPx(8);
            int barHeightPx = dpToPx(40) + dpToPx(8);

            // X position
            int anchorCenterX = anchorLoc[0] - hostLoc[0] + anchor.getWidth() / 2;
            // Puts the selected cell's center under the anchor's center. At density 1, an anchor
            // center of 200 with selectedIndex 2 gives 200 - 4 - 72 - 18 = 106, so cell 2 spans
            // 182 to 218. The result is clamped to the range 0 to host width minus bar width, or
            // to 0 when the bar is wider than host.
            int desiredX = anchorCenterX - dpToPx(4) - dpToPx(36) * selectedIndex - dpToPx(36) / 2;
            int clampedX = MathUtils.clamp(desiredX, 0, Math.max(0, this.host.getWidth() - barWidthPx));
            bar.setTranslationX(clampedX);

            // Y position
            int anchorTopY = anchorLoc[1] + anchor.getPaddingTop() - hostLoc[1] - barHeightPx;
            // Before this line the bar's bottom sits on the anchor's padded top edge. Adding 6dp
            // lowers it to overlap the anchor's content, and negative values are raised to 0.
            int finalY = anchorTopY + dpToPx(6);
            int minY = finalY < 0 ? 0 : finalY;
            bar.setTranslationY(minY);

            bar.setTag(anchor);
        }

        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the shared preview above anchor. Width is the anchor's content width plus 14dp, with a
     * minimum of 48dp; height is the content height plus 6dp. Example at density 1: an anchor 100
     * px wide with 3 px side padding gives 94 + 14 = 108. accent picks the text color -2544313
     * instead of theme text.
     */
    public final void showPreview(View anchor, String text, boolean accent) {
        Objects.requireNonNull(text);

        int[] hostLoc = new int[2];
        this.host.getLocationInWindow(hostLoc);
        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);

        int contentW = anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight();
        int previewW = Math.max(contentW + dpToPx(14), dpToPx(48));
        int contentH = anchor.getHeight() - anchor.getPaddingTop() - anchor.getPaddingBottom();
        int previewH = contentH + dpToPx(6);

        // X
        int anchorX = anchorLoc[0] - hostLoc[0];
        // Centers the preview on anchor, then clamps it inside host. At density 1, an anchor at x
        // 50 and width 100 with a 108 px preview gives 50 + 50 - 54 = 46.
        int centerX = anchorX + anchor.getWidth() / 2 - previewW / 2;
        int clampedX = MathUtils.clamp(centerX, 0, Math.max(0, this.host.getWidth() - previewW));

        // Y
        int anchorTY = anchorLoc[1] + anchor.getPaddingTop() - hostLoc[1] - previewH;
        // The preview's bottom lands 2dp below the anchor's content top, overlapping the key
        // slightly; near host's top it is clamped at 0.
        int adjY = anchorTY + dpToPx(2);
        int finalY = adjY < 0 ? 0 : adjY;

        TextView preview = this.previewView;
        preview.setText(text);

        int textColor = accent ? -2544313 : this.theme.primaryText;
        preview.setTextColor(textColor);

        // lp is dereferenced, so the preview must already have layout params, for example from
        // being added to a parent, before the first call. New params are set only when the size
        // changes, which avoids the layout request setLayoutParams triggers on repeated presses of
        // same-sized keys.
        ViewGroup.LayoutParams lp = preview.getLayoutParams();
        if (lp.width != previewW || lp.height != previewH) {
            FrameLayout.LayoutParams newLp = new FrameLayout.LayoutParams(previewW, previewH);
            preview.setLayoutParams(newLp);
        }

        preview.setTranslationX(clampedX);
        preview.setTranslationY(finalY);

        // Recorded so that hidePreview called with this key hides the preview and a call with
        // another key does not.
        this.currentPopup = anchor;
        preview.setVisibility(View.VISIBLE);
    }

    /**
     * Space bar in key color rather than function color. It shows label at 24sp if one is given,
     * else the kb_space string at 14sp. The touch listener gets a 10dp threshold, holders shared
     * with menuAction, and both the shown text and the raw label, which may be null.
     */
    public final FrameLayout createSpaceKey(
            float weight,
            Action clickListener,
            Callback slideListener,
            String label) {
        FrameLayout fl = createKeyContainer(weight, false);
        String text;
        if (label != null) {
            text = label;
        } else {
            Context ctx = fl.getContext();
            text = ctx.getString(R.string.kb_space);
        }

        TextView tv = new TextView(fl.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(this.theme.primaryText);
        tv.setTextSize(label != null ? 24.0f : 14.0f);
        FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fl.addView(tv, tvLp);

        float threshold = dpToPx(10);
        CandidateLookup startPos = new CandidateLookup();
        FloatHolder flag1 = new FloatHolder();
        FloatHolder flag2 = new FloatHolder();
        ViewCallback menuAction = new ViewCallback(this, fl, startPos, tv, (byte) 4);
        SpaceTouchListener touchListener = new SpaceTouchListener(
                startPos,
                flag2,
                flag1,
                this,
                fl,
                menuAction,
                threshold,
                slideListener,
                clickListener,
                tv,
                text,
                label);
        fl.setOnTouchListener(touchListener);

        // setOnClickListener
        ClickListener clickListenerObj = new ClickListener(clickListener, (byte) 1);
        fl.setOnClickListener(clickListenerObj);

        // The content description is the space string even when a label is shown.
        fl.setContentDescription(fl.getContext().getString(R.string.kb_space));
        return fl;
    }

    /**
     * Empty view holding only a weight, for gaps in createWeightedRow.
     */
    public final View createSpacer(float weight) {
        View view = new View(this.context);
        view.setTag(R.id.key_weight, weight);
        return view;
    }

    /**
     * Function-colored text key; text must be non-null. Only the exact size 21 shrinks, to 15, and
     * only for text longer than one character, matching createKey's sizes; other sizes stay as
     * given.
     */
    public final FrameLayout createTextKey(String text, float weight, float textSize, Action clickListener) {
        FrameLayout btn = createKeyContainer(weight, true);
        TextView tv = new TextView(btn.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(this.theme.primaryText);

        boolean shrink = text.length() > 1 && textSize == 21.0f;
        float actualSize = shrink ? 15.0f : textSize;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, actualSize);

        FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        btn.addView(tv, tvLp);

        ActionClickListener clickListener2 = new ActionClickListener(this, clickListener, (byte) 1);
        btn.setOnClickListener(clickListener2);
        return btn;
    }
}
