/*
 * Builds and drives the keyboard panel of an input method: a vertical stack holding a result row
 * with its toolbar, a tool row with the candidate strip, and a host for whichever key layer or
 * panel is current. The current layer is the central state. setLayer, showLayer and the preference
 * setters change it and call rebuildLayer, which empties the key host, drops every cached key
 * view, builds the content for that layer, and then reapplies candidates, input mode, seal mode
 * and the enter key. The input method service pushes state in through setters such as
 * setCandidates$app, updateInputMode, setEnterLabel and setInputState, and each one refreshes only
 * the views it touches. Cached key views are valid only between rebuilds, so every refresh path
 * null-checks them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.BreakIterator;
import android.icu.util.ULocale;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class KeyboardPanelView extends FrameLayout {

    // Layers that are separate panels rather than key layers.
    public static final Set<KeyboardLayer> PANEL_LAYERS;

    /**
     * Latest candidate data from setCandidates$app. Null shows the plain toolbar in the tool row
     * instead of the expanded candidate strip. A non-null composition also decides whether the T9
     * grid takes over the row.
     */
    public CandidateUpdate candidates;
    /**
     * Set to null on every rebuild. While it is non-null, refreshCandidates passes it to
     * SymbolLayouts.showCandidates, and a composition turns the candidate row into the enlarged
     * composition text.
     */
    public LinearLayout t9Grid;
    /**
     * Tinted with the accent colour while shift is above 0. refreshSplitKey makes it invisible,
     * keeping its space, while the split key is offered.
     */
    public ImageView shiftArrowIcon;
    public View shiftKey;
    /**
     * The enter key view, its text label and its return icon. All three are recorded by
     * createEnterKey, cleared on each rebuild, and restyled together by refreshEnterKey.
     */
    public View enterKey;
    public TextView enterLabel;
    public ImageView enterIcon;
    /**
     * Filled by updateInputMode with the current language mark. Its parent key is dimmed whenever
     * the language key is disabled.
     */
    public TextView langLabel;
    /**
     * The punctuation key. refreshLetterLabels rewrites its first child and its key_alt child
     * according to getPinyinKeys$app.
     */
    public FrameLayout punctKey;
    /**
     * Explicit enter label from setEnterLabel. When set, it takes priority over enterAction and
     * switches the key to white text on a fixed highlight colour.
     */
    public String enterLabelText;
    /**
     * Fallback enter label from setEnterAction. When both labels are null, the enter key shows its
     * return icon instead of text.
     */
    public String enterAction;
    public FrameLayout extraKey;
    /**
     * True while the latest candidate data has a composition. getSplitKey$app also requires
     * Chinese input, an enabled language key and the LETTERS layer before the split button shows.
     */
    public boolean splitKeyShown;
    public TextView splitBtn;
    /**
     * Chooses the reset key label: line break when true, clear otherwise. setLineBreak relabels
     * the existing key in place.
     */
    public boolean lineBreak;
    /**
     * Shift level. 0 is off and 1 is on. 2 is treated as locked: setAutoShift never changes it,
     * and the shift key gets the shiftLocked colour.
     */
    public int shift;
    public TextView resetLabel;
    public boolean splitCopied;
    public long lastShiftTap;
    public int emojiPage;
    public int emojiTab;
    public int kaomojiPage;
    /**
     * Index into PhraseStore.groups(). rebuildLayer resets it to 0 whenever it falls outside the
     * current group list.
     */
    public int phraseGroupIdx;
    /**
     * The list last built for the clips panel. rebuildLayer copies its scroll state into the new
     * list. openClips and showLayer set it to null so a freshly opened panel starts at the top.
     */
    public ClipListView clipList;
    public String expandedItem;
    public String revealedItem;
    /**
     * While true, the clipboard clear button is drawn with a white icon on a fixed-colour round
     * background. showLayer disarms it on every layer switch.
     */
    public boolean clearArmed;
    /**
     * Shows the picker button in the strip through setPrivateMode, and adds the invite entry to
     * the more menu.
     */
    public boolean privateMode;
    public int symbolCategory;
    public boolean symbolLock;
    /**
     * Nullable on purpose: setLayer resets it to null whenever the letters or nine-key layer is
     * entered.
     */
    public Boolean symbolFullWidth;
    /**
     * When non-null, overrides the stored nine-key preference in getLettersLayer$app. When null,
     * the Vault setting decides.
     */
    public Boolean timingNine;
    /**
     * setT9Choices compares new lists with this one by equality and refreshes the T9 column only
     * on a real change.
     */
    public List<String> t9Choices;
    public FrameLayout t9Column;
    /** The full / split choice menu laid over the panel, or null. */
    public FrameLayout spareLayout;
    public boolean sealMode;
    /**
     * Last values applied by updateInputMode. That method compares incoming values against them to
     * detect a mode change before overwriting them.
     */
    public boolean chinese;
    public boolean compositionActive;
    /**
     * The service that owns this panel. setLayer and enterSplit call it to commit or clear the
     * composition before switching panels.
     */
    public final CachetImeService listener;
    /**
     * Picked from the night-mode bit at construction. The field is final, so the palette stays
     * fixed for the panel's lifetime.
     */
    public final ColorScheme theme;
    public final KeyboardViewFactory kit;
    /**
     * The layer being shown. Its ordinal selects the builder in rebuildLayer, so the order of the
     * KeyboardLayer constants matters.
     */
    public KeyboardLayer layer;
    public ClipTab clipTab;
    /**
     * Keyed by path. setClipOpen removes the entry when given a null state and rebuilds the clips
     * panel if it is showing.
     */
    public final LinkedHashMap<String, ClipOpenState> clipOpen;
    /**
     * NONE makes the letters layer the home layer. Any other mode makes NUMBERS home, and the
     * PHONE mode changes the number pad keys.
     */
    public NumberPadMode numberPad;
    /**
     * Layer that the symbol panel returns to, chosen by openSymbolPanel.
     */
    public KeyboardLayer symbolReturn;
    public final LinearLayout panelRoot;
    /**
     * Owns the result row (topBar) and the toolbar beneath it. setInputState drives its text,
     * caret, selection, lock icon and note line.
     */
    public final TextSelectionController candidateBar;
    public final CandidateStrip toolbar;
    /**
     * Holds exactly one child: the content built for the current layer. rebuildLayer empties and
     * refills it.
     */
    public final FrameLayout keysHost;
    /**
     * Holds keysHost alone, or keysHost beside the one-hand side column, in the order rebuildLayer
     * chooses.
     */
    public final LinearLayout panelHost;
    public final LinearLayout toolRow;
    /**
     * Zero width until refreshCandidates widens it in split mode. It pushes the hide button past
     * the gap between the split halves.
     */
    public final View spacerView;
    /**
     * Each label's tag holds its unshifted base character. refreshLetterLabels rebuilds the shown
     * text from that tag. The list is cleared on every rebuild.
     */
    public final ArrayList<TextView> letterLabels;
    public boolean langEnabled;
    /**
     * Pieces produced by enterSplit, in text order. Each one carries the whitespace that preceded
     * it.
     */
    public List<SplitPiece> splitPieces;
    /**
     * Indexes into splitPieces. Being a set, it cannot hold an index twice. joinSplitPicked sorts
     * it before joining, so insertion order does not matter.
     */
    public final LinkedHashSet<Integer> splitPicked;

    static {
        // Entering any of these layers makes setLayer clear the composition. loadPrefs leaves them
        // for the home layer, and setSplit$app skips the key-position animation while one of them
        // is shown.
        PANEL_LAYERS = ArrayUtils.toSet(new KeyboardLayer[]{KeyboardLayer.EMOJI, KeyboardLayer.CLIPS,
                KeyboardLayer.SPLIT, KeyboardLayer.MORE, KeyboardLayer.LAYOUTS});
    }

    /**
     * Builds the fixed chrome once: the result row and its toolbar, the tool row and the panel
     * host, then the preview and floating candidate views laid over them. loadPrefs then builds
     * the first layer. The same service type serves both as the Context and as the callback
     * target.
     */
    public KeyboardPanelView(CachetImeService context, CachetImeService listener) {
        super(context);
        this.listener = listener;
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so any other uiMode
        // flags do not affect the palette choice.
        theme = new ColorScheme((getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        kit = new KeyboardViewFactory(this, theme);
        layer = KeyboardLayer.LETTERS;
        clipTab = ClipTab.CLIPBOARD;
        clipOpen = new LinkedHashMap<>();
        numberPad = NumberPadMode.NONE;
        symbolReturn = KeyboardLayer.LETTERS;
        panelRoot = new LinearLayout(context);
        candidateBar = new TextSelectionController(kit, new KeyActionTask(this, (byte) 10),
                new KeyActionTask(this, (byte) 13), new SelectionChange(this, (byte) 15),
                new EditCallback(this, (byte) 7));
        toolbar = new CandidateStrip(kit, listener, new KeyActionTask(this, (byte) 16),
                new KeyActionTask(this, (byte) 17));
        keysHost = new FrameLayout(context);
        panelHost = new LinearLayout(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        toolRow = row;
        spacerView = new View(context);
        letterLabels = new ArrayList<>();

        panelRoot.setOrientation(LinearLayout.VERTICAL);
        panelRoot.setBackgroundColor(theme.panelColor);
        // Padding is converted from dp through kit, so the panel keeps the same physical spacing
        // on every screen density.
        panelRoot.setPadding(kit.dpToPx(4), kit.dpToPx(6), kit.dpToPx(4), kit.dpToPx(8));

        LinearLayout.LayoutParams rlp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(kit.dpToPx(3), kit.dpToPx(2), kit.dpToPx(3), kit.dpToPx(4));
        // The result row and its toolbar get identical margins so their edges line up.
        panelRoot.addView(candidateBar.topBar, rlp);
        LinearLayout.LayoutParams flp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        flp.setMargins(kit.dpToPx(3), kit.dpToPx(2), kit.dpToPx(3), kit.dpToPx(4));
        panelRoot.addView(candidateBar.toolbar, flp);

        // On wide screens a "more" button opens the layouts panel from the far left.
        if (getWide$app()) {
            toolRow.addView(KeyboardViewFactory.createImageButton(
                    kit, R.drawable.ic_kb_more_dots, R.string.kb_layouts,
                    theme.secondaryText, new KeyActionTask(this, (byte) 18), 8),
                    new LinearLayout.LayoutParams(kit.dpToPx(44), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The collapsed toolbar and the expanded candidate panel share weight 1. refreshCandidates
        // makes exactly one of them visible, so the visible one fills the row.
        LinearLayout.LayoutParams gcp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        toolRow.addView(toolbar.toolbar, gcp);
        LinearLayout.LayoutParams gap2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        toolRow.addView(toolbar.expandedPanel, gap2);
        // Starts at width 0 and weight 0, so it takes no room until refreshCandidates sets a pixel
        // width in split mode.
        toolRow.addView(spacerView, new LinearLayout.LayoutParams(0, 1, 0));
        // chevron-down hides the keyboard
        toolRow.addView(KeyboardViewFactory.createImageButton(
                kit, R.drawable.ic_kb_chevron_down, R.string.kb_hide_keyboard,
                theme.secondaryText, new KeyActionTask(this, (byte) 19), 8), new LinearLayout.LayoutParams(kit.dpToPx(44), LinearLayout.LayoutParams.MATCH_PARENT));
        // The tool row has a fixed height of 46dp, matching the 46dp square function keys built by
        // createIconButton.
        panelRoot.addView(toolRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(46)));

        panelRoot.addView(panelHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Gravity BOTTOM keeps the panel anchored to the bottom edge when this frame is taller
        // than its content.
        addView(panelRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // The preview and the floating candidate view are added after panelRoot. FrameLayout draws
        // later children on top, so these appear above the keys.
        addView(kit.previewView, new FrameLayout.LayoutParams(0, 0));
        addView(kit.candidateBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // Runs before langEnabled is set to true. During this first build, getLettersLayer$app
        // therefore yields LETTERS.
        loadPrefs();
        ViewInsets.setListener(this, new InsetsListener(this, (byte) 5));
        langEnabled = true;
        splitPieces = EmptyItems.INSTANCE;
        splitPicked = new LinkedHashSet<>();
    }

    /**
     * Static entry that reaches rebuildLayer through the private helper below.
     */
    public static void rebuildLayerOf(KeyboardPanelView panel) {
        setChinese$lambda$30(panel);
    }

    /** Records the on-screen bounds of every key, keyed by its label and occurrence index. */
    public static final void collectKeyBounds(HashMap counts, int[] location, LinkedHashMap bounds, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A container tagged with key_weight counts as one key. Its bounds are recorded and
            // its children are not visited.
            if (view.getTag(R.id.key_weight) != null) {
                View child = group.getChildAt(0);
                TextView label = child instanceof TextView ? (TextView) child : null;
                CharSequence text;
                if (label == null || (text = label.getText()) == null) {
                    text = "";
                }
                String name = text.toString();
                // The merge numbers each label's occurrences starting at 1. Two keys with the same
                // text, or with no text at all, therefore get separate entries in bounds instead
                // of overwriting each other.
                int occurrence = ((Number) counts.merge(name, 1, new IntegerBiFunction())).intValue();
                // The single location array is reused for every key. Right and bottom are derived
                // as left plus width and top plus height in window coordinates.
                view.getLocationInWindow(location);
                bounds.put(name + "#" + occurrence, new Rect(location[0], location[1],
                        group.getWidth() + location[0], group.getHeight() + location[1]));
                return;
            }
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectKeyBounds(counts, location, bounds, group.getChildAt(i));
            }
        }
    }

    /**
     * Walks the tree depth first and adds each view tagged with key_weight to list without
     * descending into it. Every container it passes through has child clipping turned off.
     */
    public static final void collectKeys(ArrayList list, View view) {
        if (view instanceof ViewGroup) {
            if (view.getTag(R.id.key_weight) != null) {
                list.add(view);
                return;
            }
            ViewGroup group = (ViewGroup) view;
            group.setClipChildren(false);
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectKeys(list, group.getChildAt(i));
            }
        }
    }

    /** Shows text in the result row; {@code defaults} marks arguments that take their default value. */
    public static void setInputState(KeyboardPanelView panel, String text, String hint, String note, boolean error,
            int icon, int selStart, int selEnd, int defaults) {
        String shown = text;
        // masked is true unless bit 0x4 is set. The flags below follow the usual pattern: a set
        // bit replaces that argument with its default value.
        boolean masked = (defaults & 4) == 0;
        String shownNote = (defaults & 8) != 0 ? null : note;
        boolean isError = (defaults & 0x10) != 0 ? false : error;
        int lockIcon = (defaults & 0x20) != 0 ? R.drawable.ic_kb_lock : icon;
        // By default the lock icon shows only for masked text. An explicit argument always shows
        // it.
        boolean showLock = (defaults & 0x40) != 0 ? masked : true;
        // Default caret is at the end of the text. For "abc" that gives selStart 3.
        if ((defaults & 0x80) != 0) {
            selStart = text.length();
        }
        // A selEnd of -1 is what turns selection off, through selectionEnabled below.
        if ((defaults & 0x100) != 0) {
            selEnd = -1;
        }
        TextSelectionController bar = panel.candidateBar;
        HandleView blink = bar.startHandle;
        Handler handler = bar.viewFactory.handler;
        TextView noteView = bar.subtitleView;
        // Computed before the bar's fields are overwritten, so it compares the incoming text and
        // range with what is currently shown.
        boolean changed = !(text.equals(bar.text) && selStart == bar.selStart && selEnd == bar.selEnd);
        // Selection needs all three conditions: a real end, unmasked text, and a hint. Without a
        // hint the toolbar is also hidden.
        bar.selectionEnabled = selEnd >= 0 && !masked && hint != null;
        bar.toolbar.setVisibility(hint == null ? GONE : VISIBLE);
        bar.lockIcon.setVisibility(showLock ? VISIBLE : GONE);
        bar.lockIcon.setImageResource(masked ? R.drawable.ic_kb_key : lockIcon);
        if (masked) {
            // One dot per code point, not per char. A letter followed by an emoji gives two dots
            // even though the string has three chars.
            shown = StringOps.repeat("\u25cf", text.codePointCount(0, text.length()));
        }
        bar.text = shown;
        bar.placeholderText = hint == null ? "" : hint;
        // Masked text keeps the caret at the end of the dots. Otherwise the caret is clamped into
        // 0..length, so selStart 9 on "abc" becomes 3.
        int start = masked ? shown.length() : MathUtils.clamp(selStart, 0, text.length());
        bar.selStart = start;
        // The end is clamped to start..length, so it never precedes the caret. With selection off
        // it collapses onto the caret. Example: start 2 and end 1 give end 2.
        bar.selEnd = bar.selectionEnabled ? MathUtils.clamp(selEnd, start, text.length()) : start;
        // Redraws immediately only when text or range changed and no handle is being dragged, so a
        // drag in progress is not disturbed.
        if (changed && bar.handleSide == null && bar.dragState == HandleState.NONE) {
            bar.updateDisplay(false);
        }
        if (!bar.selectionEnabled) {
            bar.updateDisplay(false);
            bar.hideAll();
        }
        bar.isDark = true;
        // The pending blink is removed before any new one is posted, so at most one is queued. The
        // blink restarts 530 ms after each update, and only when a hint is present.
        handler.removeCallbacks(blink);
        bar.updateDisplay(true);
        if (hint != null) {
            handler.postDelayed(blink, 530L);
        }
        noteView.setText(shownNote != null ? shownNote : "");
        // Error notes use a fixed colour literal. Other notes use the palette's primary text
        // colour.
        noteView.setTextColor(isError ? 0xFFD92D47 : bar.colors.primaryText);
        noteView.setVisibility(shownNote == null ? GONE : VISIBLE);
    }

    private static final void setChinese$lambda$30(KeyboardPanelView panel) {
        panel.rebuildLayer();
    }

    /**
     * Builds one tappable option row: a check mark, an icon and a label. The click listener
     * receives value. The check is INVISIBLE rather than GONE when unchecked, so icons and labels
     * line up across rows.
     */
    public static final LinearLayout optionRow(KeyboardPanelView panel, int labelRes, int iconRes, boolean checked,
            boolean value) {
        LinearLayout row = new LinearLayout(panel.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        KeyboardViewFactory kit = panel.kit;
        row.setPadding(kit.dpToPx(10), 0, kit.dpToPx(20), 0);
        ColorScheme theme = panel.theme;
        row.setBackground(kit.createRoundedDrawable(theme.surfaceColor, 12));
        int color = theme.secondaryText;
        ImageView check = kit.createIcon(R.drawable.ic_kb_check, color, 18);
        check.setVisibility(!checked ? INVISIBLE : VISIBLE);
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(kit.dpToPx(18), kit.dpToPx(18));
        checkParams.setMarginEnd(kit.dpToPx(8));
        row.addView(check, checkParams);
        ImageView icon = kit.createIcon(iconRes, color, 24);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(kit.dpToPx(24), kit.dpToPx(24));
        iconParams.setMarginEnd(kit.dpToPx(10));
        row.addView(icon, iconParams);
        TextView label = new TextView(row.getContext());
        label.setText(label.getContext().getString(labelRes));
        label.setTextColor(color);
        label.setTextSize(16);
        row.addView(label);
        row.setOnClickListener(new OptionClickListener(panel, value));
        return row;
    }

    // ── Key views ───────────────────────────────────────────────────────

    public final FrameLayout createEnterKey(float weight) {
        // The icon and the label are stacked in the same key. refreshEnterKey shows one or the
        // other depending on which labels are set.
        FrameLayout k = kit.createKeyContainer(weight, true);
        ImageView icon = kit.createIcon(R.drawable.ic_kb_return, theme.secondaryText, 22);
        k.addView(icon, new FrameLayout.LayoutParams(kit.dpToPx(22), kit.dpToPx(22), Gravity.CENTER));
        enterIcon = icon;
        TextView lbl = new TextView(getContext());
        lbl.setTextColor(Color.WHITE);
        lbl.setTextSize(14);
        lbl.setTypeface(Typeface.DEFAULT_BOLD);
        lbl.setGravity(Gravity.CENTER);
        lbl.setSingleLine(true);
        k.addView(lbl, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        enterLabel = lbl;
        // The view references are stored so refreshEnterKey can restyle the key later without
        // rebuilding the layer.
        k.setOnClickListener(new KeyActionListener(this, (byte) 2));
        enterKey = k;
        return k;
    }

    public final FrameLayout createLangKey(float weight) {
        // Created with empty text. updateInputMode fills in the language mark after the build,
        // through the reference stored below.
        FrameLayout k = kit.createTextKey("", weight, 16, new KeyActionTask(this, (byte) 12));
        langLabel = (TextView) k.getChildAt(0);
        return k;
    }

    /**
     * A 46dp square function key with a centered 22dp icon, as used in the one-hand side column.
     * The label resource becomes its accessibility description.
     */
    public final FrameLayout createIconButton(int icon, int labelRes, Action onClick) {
        FrameLayout k = new FrameLayout(getContext());
        k.setBackground(kit.createKeyStateDrawable(theme.functionKeyColor));
        k.addView(kit.createIcon(icon, theme.secondaryText, 22), new FrameLayout.LayoutParams(kit.dpToPx(22), kit.dpToPx(22), Gravity.CENTER));
        k.setContentDescription(k.getContext().getString(labelRes));
        k.setLayoutParams(new LinearLayout.LayoutParams(kit.dpToPx(46), kit.dpToPx(46)));
        k.setOnClickListener(new ActionClickListener(this, onClick, (byte) 2));
        return k;
    }

    /** Opens the symbol panel, remembering which layer to return to. */
    public final void openSymbolPanel() {
        // Opened from SYMBOLS or NUMBERS, the panel returns to that layer. Opened from anything
        // else, for example EMOJI, it returns to the current letters layer, which is LETTERS or
        // NINE.
        symbolReturn = layer != KeyboardLayer.SYMBOLS && layer != KeyboardLayer.NUMBERS ? getLettersLayer$app() : layer;
        setLayer(KeyboardLayer.SYMBOL_PANEL);
    }

    public final int getAccent() { return theme.accent; }

    public final boolean getChinese$app() { return chinese; }

    public final boolean getClearArmed$app() { return clearArmed; }

    public final ClipListView getClipList$app() { return clipList; }

    public final Map<String, ClipOpenState> getClipOpen$app() { return clipOpen; }

    public final ClipTab getClipTab$app() { return clipTab; }

    public final int getEmojiPage$app() { return emojiPage; }

    public final int getEmojiTab$app() { return emojiTab; }

    public final ImageView getEnterIcon$app() { return enterIcon; }

    public final View getEnterKey$app() { return enterKey; }

    public final TextView getEnterLabel$app() { return enterLabel; }

    public final String getExpandedItem$app() { return expandedItem; }

    public final KeyboardLayer getHomeLayer$app() {
        // Any number pad mode other than NONE makes NUMBERS the home layer. Otherwise home is
        // whichever letters layer applies.
        return numberPad != NumberPadMode.NONE ? KeyboardLayer.NUMBERS : getLettersLayer$app();
    }

    public final int getKaomojiPage$app() { return kaomojiPage; }

    public final float getKeysWidth$app() {
        // The keys' share of the screen width. 0.84 is the same weight the keys get in the
        // one-hand row. The split and candidate widths are fractions of this value.
        return getResources().getDisplayMetrics().widthPixels * 0.84000003F;
    }

    public final KeyboardViewFactory getKit$app() { return kit; }

    public final boolean getLangEnabled$app() { return langEnabled; }

    public final TextView getLangLabel$app() { return langLabel; }

    public final long getLastShiftTap$app() { return lastShiftTap; }

    public final KeyboardLayer getLayer$app() { return layer; }

    public final List<TextView> getLetterLabels$app() { return letterLabels; }

    public final KeyboardLayer getLettersLayer$app() {
        // NINE needs three conditions: nine-key input (the timingNine override when set, otherwise
        // the Vault setting), Chinese input, and an enabled language key. With nine-key on but
        // English input, the result is LETTERS.
        boolean pinyin = (timingNine != null ? timingNine : Vault.isNineKeyEnabled())
                && chinese && langEnabled;
        return pinyin ? KeyboardLayer.NINE : KeyboardLayer.LETTERS;
    }

    public final boolean getLineBreak$app() { return lineBreak; }

    public final ImeCallbacks2 getListener$app() { return listener; }

    public final int getNumberIndent() {
        // Width in pixels of a circled-number prefix plus a space, measured with the result
        // label's paint.
        return (int) candidateBar.labelView.getPaint().measureText("\u2460 ");
    }

    public final NumberPadMode getNumberPad$app() { return numberPad; }

    public final int getPhraseGroup$app() { return phraseGroupIdx; }

    public final boolean getPinyinKeys$app() { return chinese && langEnabled; }

    public final boolean getPrivateMode$app() { return privateMode; }

    public final FrameLayout getPunctKey$app() { return punctKey; }

    public final TextView getResetLabel$app() { return resetLabel; }

    /**
     * True while the result row is visible. setInputState alone does not change that visibility.
     */
    public final boolean getResultShown() { return candidateBar.topBar.getVisibility() == VISIBLE; }

    public final String getRevealedItem$app() { return revealedItem; }

    public final int getShift$app() { return shift; }

    public final ImageView getShiftIcon$app() { return shiftArrowIcon; }

    public final View getShiftKey$app() { return shiftKey; }

    public final boolean getSplit$app() { return getWide$app() && Vault.isSplitKeyboardEnabled(); }

    public final boolean getSplitCopied$app() { return splitCopied; }

    public final boolean getSplitKey$app() {
        // The split button is offered only with a composition present, Chinese input, an enabled
        // language key, and the qwerty LETTERS layer.
        return splitKeyShown && chinese && langEnabled && layer == KeyboardLayer.LETTERS;
    }

    public final TextView getSplitLabel$app() { return splitBtn; }

    public final Set<Integer> getSplitPicked$app() { return splitPicked; }

    public final List<SplitPiece> getSplitPieces$app() { return splitPieces; }

    public final int getSymbolCategory$app() { return symbolCategory; }

    public final Boolean getSymbolFullWidth$app() { return symbolFullWidth; }

    public final boolean getSymbolLock$app() { return symbolLock; }

    public final KeyboardLayer getSymbolReturn$app() { return symbolReturn; }

    public final List<String> getT9Choices$app() { return t9Choices; }

    public final FrameLayout getT9Column$app() { return t9Column; }

    public final LinearLayout getT9Grid$app() { return t9Grid; }

    public final Boolean getTimingNine$app() { return timingNine; }

    public final boolean getWide$app() {
        Configuration c = getResources().getConfiguration();
        // Wide needs a smallest width of at least 600dp and landscape orientation. A large tablet
        // held in portrait is not wide, so one-hand mode and the narrow number pad apply there.
        return c.smallestScreenWidthDp >= 600
                && c.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void refreshEnterKey() {
        // An explicit label wins over the action label. For example, enterAction "Go" with no
        // explicit label shows "Go" in secondary text on the normal function key colour.
        String label = enterLabelText != null ? enterLabelText : enterAction;
        if (enterLabel != null) { enterLabel.setText(label != null ? label : ""); }
        if (enterLabel != null) { enterLabel.setTextColor(enterLabelText != null ? 0xFFFFFFFF : theme.secondaryText); }
        if (enterLabel != null) { enterLabel.setVisibility(label != null ? VISIBLE : GONE); }
        // The icon shows only when neither label is set, so the key never shows both the icon and
        // text.
        if (enterIcon != null) { enterIcon.setVisibility(label == null ? VISIBLE : GONE); }
        // The highlight colour is used only for an explicit label. Action labels keep the function
        // key colour.
        if (enterKey != null) { KeyboardViewFactory.applyInsetBackground(enterKey, kit.createKeyStateDrawable(enterLabelText != null ? 0xFFD92D47 : theme.functionKeyColor)); }
    }

    /** Relabels the letter keys, their alternate labels, the punctuation key and the shift key. */
    public final void refreshLetterLabels() {
        int count = letterLabels.size();
        for (int n = 0; n < count; n++) {
            TextView label = letterLabels.get(n);
            // The tag holds the base character. Shift levels 1 and 2 both upper-case it, so caps
            // lock shows capitals too.
            char base = (Character) label.getTag();
            label.setText(String.valueOf(shift > 0 ? Character.toUpperCase(base) : base));
            ViewParent parent = label.getParent();
            ViewGroup row = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (row != null) {
                // The hint label is the sibling tagged key_alt in the same key container. Only the
                // first such child is updated.
                View altView = null;
                int childCount = row.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = row.getChildAt(i);
                    if (Equality.areEqual(child.getTag(R.id.key_alt), Boolean.TRUE)) {
                        altView = child;
                        break;
                    }
                }
                if (altView != null) {
                    // A letter with no hint gets empty text, so a stale hint from the other case
                    // never stays visible.
                    String alt = KeyboardLayouts.getHintLabel(this, base);
                    if (alt == null) {
                        alt = "";
                    }
                    ((TextView) altView).setText(alt);
                }
            }
        }
        ViewGroup punct = punctKey;
        if (punct != null) {
            ((TextView) punct.getChildAt(0)).setText(getPinyinKeys$app() ? "\uff0c" : ".");
            View altView = null;
            int childCount = punct.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = punct.getChildAt(i);
                if (Equality.areEqual(child.getTag(R.id.key_alt), Boolean.TRUE)) {
                    altView = child;
                    break;
                }
            }
            if (altView != null) {
                ((TextView) altView).setText(getPinyinKeys$app() ? "\u3002" : ",");
            }
        }
        if (shiftArrowIcon != null)
            shiftArrowIcon.setImageTintList(ColorStateList.valueOf(
                    shift > 0 ? theme.accent : theme.secondaryText));
        // Only the locked level 2 gets its own key colour. Level 1 is shown by the arrow tint
        // alone.
        if (shiftKey != null)
            KeyboardViewFactory.applyInsetBackground(shiftKey,
                    kit.createKeyStateDrawable(shift == 2 ? theme.shiftLocked : theme.functionKeyColor));
    }

    public final void refreshPanels() {
        // Only the clips panel is rebuilt. On any other layer the call does nothing.
        if (layer == KeyboardLayer.CLIPS) rebuildLayer();
    }

    public final void refreshSplitKey() {
        // The split button and the shift arrow trade places. The arrow turns INVISIBLE, not GONE,
        // so the row layout does not shift.
        if (splitBtn != null) splitBtn.setVisibility(getSplitKey$app() ? View.VISIBLE : View.GONE);
        if (shiftArrowIcon != null)
            shiftArrowIcon.setVisibility(getSplitKey$app() ? View.INVISIBLE : View.VISIBLE);
    }

    // ── layers ──────────────────────────────────────────────────────────

    public final void rebuildLayer() {
        // Any open key preview is hidden first, so it cannot stay over keys that are about to be
        // removed.
        kit.hidePreview(null);

        // One-hand mode: the keys share the row with a side column holding the swap and restore buttons.
        int side;
        // Wide screens never use one-hand mode. Otherwise the side comes from Vault: 0 is off, 1
        // puts the keys on the left with the column on the right, and any other value puts the
        // column on the left.
        if (getWide$app()) {
            side = 0;
        } else {
            side = Vault.getOneHandedMode();
        }
        // panelHost is refilled on every rebuild so a change to the one-hand side takes effect
        // immediately.
        panelHost.removeAllViews();
        if (side == 0) {
            panelHost.addView(keysHost, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        } else {
            LinearLayout sideColumn = new LinearLayout(getContext());
            sideColumn.setOrientation(LinearLayout.VERTICAL);
            sideColumn.setGravity(Gravity.CENTER);
            sideColumn.addView(createIconButton(R.drawable.ic_kb_swap_side,
                    R.string.kb_one_hand_swap, new SwapSideCallback(side, this)));
            View space = new View(sideColumn.getContext());
            sideColumn.addView(space, new LinearLayout.LayoutParams(1, kit.dpToPx(20)));
            sideColumn.addView(createIconButton(R.drawable.ic_kb_restore,
                    R.string.kb_one_hand_restore, new KeyActionTask(this, (byte) 11)));
            // The column takes 0.16 of the row and the keys 0.84. That split is the one
            // getKeysWidth$app assumes.
            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.16000003F);
            LinearLayout.LayoutParams kp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.84F);
            if (side == 1) {
                panelHost.addView(keysHost, kp);
                panelHost.addView(sideColumn, cp);
            } else {
                panelHost.addView(sideColumn, cp);
                panelHost.addView(keysHost, kp);
            }
        }

        // Every cached key reference is dropped here. Only keys built again for the new layer set
        // theirs, so all refresh methods must expect null.
        keysHost.removeAllViews();
        letterLabels.clear();
        enterKey = null;
        enterLabel = null;
        enterIcon = null;
        langLabel = null;
        punctKey = null;
        shiftArrowIcon = null;
        shiftKey = null;
        t9Column = null;
        t9Grid = null;
        splitBtn = null;

        LinearLayout content;
        // The cases follow the declaration order of KeyboardLayer. Reordering its constants would
        // send layers to the wrong builder.
        switch (this.layer.ordinal()) {
            case 0:
                content = KeyboardLayouts.createKeyboard(this);
                break;
            case 1:
                content = SymbolLayouts.buildT9Keyboard(this);
                break;
            case 2:
                content = SymbolKeys.buildSymbolsPanel(this);
                break;
            case 3:
                content = SymbolPanel.build(this);
                break;
            case 4:
                content = EmojiPanelBuilder.createEmojiPanel(this);
                break;
            case 5: {
                // clipboard / phrases panel
                List items;
                // Tab 0 is the clipboard history and tab 1 is the phrase groups, following ClipTab
                // order.
                int tab = getClipTab$app().ordinal();
                if (tab == 0) {
                    List entries;
                    synchronized (ClipHistory.lock) {
                        // Only the list reference is read under ClipHistory.lock. The list is
                        // iterated after the lock is released.
                        entries = ClipHistory.history.items;
                    }
                    // With no history, the list holds a single placeholder item in place of the
                    // header and entries.
                    if (entries.isEmpty()) {
                        items = ArrayUtils.singletonList(new KeyActionTask(this, (byte) 0));
                    } else {
                        // The header chip row comes first, then one item per history entry, in
                        // history order.
                        List header = ArrayUtils.singletonList(new ChipViewFactory(this, entries, (byte) 0));
                        ArrayList clipItems = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                        for (ItemEntry entry : (List<ItemEntry>) entries) {
                            clipItems.add(new ClipItemActions(entry, this));
                        }
                        items = CollectionOps.plus(header, clipItems);
                    }
                } else if (tab == 1) {
                    List groups = PhraseStore.groups();
                    int size = groups.size();
                    int group = getPhraseGroup$app();
                    // An index left over from a larger set of groups is reset to 0. For example, 3
                    // is reset when only 2 groups remain. With no groups at all, 0 is still out of
                    // range, the lookup below returns null, and the empty placeholder is shown.
                    if (group < 0 || group >= size) {
                        setPhraseGroup$app(0);
                    }
                    ArrayList phraseItems = new ArrayList<>();
                    items = phraseItems;
                    // Group chips appear only when there is more than one group to choose between.
                    if (groups.size() > 1) {
                        phraseItems.add(new ChipViewFactory(this, groups, (byte) 1));
                    }
                    PhraseGroup current = (PhraseGroup) CollectionOps.getOrNull(getPhraseGroup$app(), groups);
                    List phrases = current != null ? current.phrases : null;
                    if (phrases == null) {
                        phrases = EmptyItems.INSTANCE;
                    }
                    if (phrases.isEmpty()) {
                        phraseItems.add(new KeyActionTask(this, (byte) 1));
                    } else {
                        int groupIndex = getPhraseGroup$app();
                        PhraseGroup shownGroup = (PhraseGroup) CollectionOps.getOrNull(getPhraseGroup$app(), groups);
                        int count = shownGroup != null ? shownGroup.count : 0;
                        int index = 0;
                        for (Object phrase : phrases) {
                            // Each phrase item gets its position, the group's count, and the group
                            // index read before the loop.
                            phraseItems.add(new PhraseItem(this, (String) phrase, index, count, groupIndex));
                            index++;
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                // keep the scroll position of the previous list
                ClipListView previous = getClipList$app();
                Parcelable saved;
                LinearLayoutManager previousManager;
                if (previous != null && (previousManager = previous.getLayoutManager()) != null) {
                    // The old manager's state is copied into the new one, so rebuilding the panel,
                    // for example after setClipOpen, keeps the scroll position. A null clipList
                    // starts the list at the top.
                    saved = previousManager.onSaveInstanceState();
                } else {
                    saved = null;
                }
                ClipListView list = new ClipListView(getContext());
                list.setVerticalScrollBarEnabled(false);
                // With no item animator, rebuilt lists appear at once without change animations.
                list.setItemAnimator(null);
                list.setClipToPadding(false);
                list.setPadding(getKit$app().dpToPx(4), getKit$app().dpToPx(2), getKit$app().dpToPx(4), getKit$app().dpToPx(8));
                LinearLayoutManager manager = new LinearLayoutManager(list.getContext());
                if (saved != null) {
                    manager.onRestoreInstanceState(saved);
                }
                list.setLayoutManager(manager);
                list.setAdapter(new ItemAdapter(items));
                setClipList$app(list);

                content = new LinearLayout(getContext());
                content.setOrientation(LinearLayout.VERTICAL);
                FrameLayout header = new FrameLayout(getContext());
                LinearLayout actions = new LinearLayout(header.getContext());
                actions.setGravity(Gravity.CENTER_VERTICAL);
                actions.addView(KeyboardViewFactory.createImageButton(getKit$app(), R.drawable.ic_kb_chevron_left,
                        R.string.kb_panel_back, getKit$app().theme.secondaryText, new KeyActionTask(this, (byte) 2), 8));
                actions.addView(new View(actions.getContext()), new LinearLayout.LayoutParams(0, 1, 1.0F));
                int actionTab = getClipTab$app().ordinal();
                if (actionTab == 0) {
                    actions.addView(KeyboardViewFactory.createImageButton(getKit$app(), R.drawable.ic_kb_paste,
                            R.string.kb_check_clipboard, 0, new KeyActionTask(this, (byte) 3), 12));
                    List entries;
                    synchronized (ClipHistory.lock) {
                        entries = ClipHistory.history.items;
                    }
                    if (!entries.isEmpty()) {
                        // the clear button only appears while some entry is not pinned
                        boolean hasUnpinned = false;
                        for (Object entry : entries) {
                            if (!((ItemEntry) entry).pinned) {
                                hasUnpinned = true;
                                break;
                            }
                        }
                        if (hasUnpinned) {
                            // While armed, the icon colour is -1 (white) and a round fixed-colour
                            // background replaces the accent tint.
                            View trash = KeyboardViewFactory.createImageButton(getKit$app(), R.drawable.ic_kb_trash,
                                    R.string.kb_clip_clear, getClearArmed$app() ? -1 : getKit$app().theme.accent,
                                    new KeyActionTask(this, (byte) 4), 8);
                            if (getClearArmed$app()) {
                                trash.setBackground(getKit$app().createRoundedDrawable(0xFFD92D47, 50));
                            }
                            actions.addView(trash);
                        }
                    }
                } else if (actionTab == 1) {
                    actions.addView(KeyboardViewFactory.createImageButton(getKit$app(), R.drawable.ic_kb_plus,
                            R.string.kb_phrase_add, 0, new KeyActionTask(this, (byte) 5), 12));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                header.addView(actions, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                Iterable labels = ArrayUtils.asList(new String[]{getContext().getString(R.string.kb_clipboard),
                        getContext().getString(R.string.kb_phrases)});
                int active = getClipTab$app().ordinal();
                KeyActionHandler onSwitch = new KeyActionHandler(this, (byte) 0);
                int tabW = getKit$app().dpToPx(80);
                View accentTab = new View(getContext());
                accentTab.setBackground(getKit$app().createRoundedDrawable(0xFFD92D47, 50));
                // The highlight pill is offset by one tab width per tab index. With the phrases
                // tab active it sits 80dp to the right.
                accentTab.setTranslationX(tabW * active);
                LinearLayout tabs = new LinearLayout(getContext());
                int index = 0;
                for (Object label : labels) {
                    TextView tt = new TextView(getContext());
                    tt.setText((String) label);
                    tt.setTextSize(14);
                    tt.setTypeface(Typeface.DEFAULT_BOLD);
                    tt.setGravity(Gravity.CENTER);
                    tt.setTextColor(index == active ? Color.WHITE : getKit$app().theme.secondaryText);
                    tt.setOnClickListener(new TabClickListener(index, active, this, accentTab, tabW, tabs, onSwitch));
                    tabs.addView(tt, new LinearLayout.LayoutParams(tabW, getKit$app().dpToPx(30)));
                    index++;
                }
                FrameLayout pill = new FrameLayout(getContext());
                pill.setBackground(getKit$app().createRoundedDrawable(getKit$app().theme.panelTab, 50));
                pill.setPadding(getKit$app().dpToPx(3), getKit$app().dpToPx(3), getKit$app().dpToPx(3), getKit$app().dpToPx(3));
                pill.addView(accentTab, new FrameLayout.LayoutParams(tabW, getKit$app().dpToPx(30)));
                pill.addView(tabs);
                header.addView(pill, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                content.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getKit$app().dpToPx(44)));
                content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getKit$app().dpToPx(getKit$app().keyHeight * 4 + 2)));
                break;
            }
            case 6: {
                // split picker: the text broken into pieces the user can pick
                ColorScheme colors = getKit$app().theme;
                FrameLayout headerRow = new FrameLayout(getContext());
                ImageView back = KeyboardViewFactory.createImageButton(getKit$app(), R.drawable.ic_kb_chevron_left,
                        R.string.kb_panel_back, colors.secondaryText, new SplitBackCallback(this, (byte) 0), 8);
                headerRow.addView(back, new FrameLayout.LayoutParams(getKit$app().dpToPx(44), FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.START | Gravity.CENTER_VERTICAL));
                TextView title = new TextView(headerRow.getContext());
                title.setText(title.getContext().getString(R.string.kb_split_title));
                title.setTextSize(17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                int textColor = colors.secondaryText;
                title.setTextColor(textColor);
                headerRow.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

                ArrayList<TextView> chips = new ArrayList<>();
                TextView recheck = new TextView(getContext());
                TextView done = new TextView(getContext());
                FlowLayout flow = new FlowLayout(getContext(), getKit$app().dpToPx(6));
                // The 64dp bottom padding lets the last chips scroll clear of the floating pill
                // that overlaps the bottom-right corner.
                flow.setPadding(getKit$app().dpToPx(8), getKit$app().dpToPx(4), getKit$app().dpToPx(8), getKit$app().dpToPx(64));
                int pi = 0;
                for (SplitPiece piece : getSplitPieces$app()) {
                    TextView chip = new TextView(getContext());
                    chip.setText(piece.text);
                    chip.setTextSize(17);
                    chip.setSingleLine(true);
                    chip.setEllipsize(TextUtils.TruncateAt.END);
                    chip.setGravity(Gravity.CENTER);
                    chip.setIncludeFontPadding(false);
                    chip.setTextColor(textColor);
                    chip.setMinWidth(getKit$app().dpToPx(24));
                    // Single-character chips get 8dp side padding and longer pieces get 11dp. The
                    // 24dp minimum width keeps even one narrow character tappable.
                    int sideP = getKit$app().dpToPx(piece.text.length() == 1 ? 8 : 11);
                    chip.setPadding(sideP, 0, sideP, 0);
                    chips.add(chip);
                    flow.addView(chip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getKit$app().dpToPx(34)));
                    // Styles each chip by whether its index is picked, right after the chip is
                    // added to chips.
                    ImeUtils.updateSplitSelectionAt(this, chips, colors, pi);
                    pi++;
                }
                // Tap toggles a piece, dragging picks a range.
                int sk = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // These holders are mutable state shared with the touch listener across events.
                // The tracked set starts out empty.
                CandidateLookup gate = new CandidateLookup();
                CandidateLookup dragging = new CandidateLookup();
                SelectedHolder hc = new SelectedHolder();
                SelectedHolder sc = new SelectedHolder();
                SelectedHolder tracked = new SelectedHolder();
                tracked.value = EmptySetValue.INSTANCE;
                CandidateLookup tapx = new CandidateLookup();
                flow.setOnTouchListener(new TouchClick(gate, dragging, hc, sc, tapx, sk, tracked, this, chips, colors,
                        recheck, done));
                recheck.setTextSize(16);
                recheck.setGravity(Gravity.CENTER);
                recheck.setOnClickListener(new RecheckClickListener(this, recheck, colors, done));
                done.setText(done.getContext().getString(R.string.kb_action_done));
                done.setTextSize(16);
                done.setTypeface(Typeface.DEFAULT_BOLD);
                done.setGravity(Gravity.CENTER);
                done.setOnClickListener(new KeyActionListener(this, (byte) 4));
                // Floating pill at the panel's bottom-right.
                LinearLayout pill = new LinearLayout(getContext());
                pill.setGravity(Gravity.CENTER_VERTICAL);
                pill.setPadding(getKit$app().dpToPx(3), getKit$app().dpToPx(3), getKit$app().dpToPx(3), getKit$app().dpToPx(3));
                GradientDrawable pillBg = new GradientDrawable();
                pillBg.setColor(colors.panelTab);
                pillBg.setCornerRadius(getKit$app().dpToPx(24));
                pill.setBackground(pillBg);
                pill.setElevation(getKit$app().dpToPx(2));
                pill.addView(recheck, new LinearLayout.LayoutParams(getKit$app().dpToPx(72), getKit$app().dpToPx(40)));
                pill.addView(done, new LinearLayout.LayoutParams(getKit$app().dpToPx(76), getKit$app().dpToPx(36)));
                // Sets the initial look of the recheck and done buttons after both are in the
                // pill.
                ImeUtils.updateSplitButtons(this, recheck, colors, done);

                // Four key rows plus 46dp. The body gets this height minus the 44dp header, so the
                // whole panel is panelH tall.
                int panelH = getKit$app().dpToPx(getKit$app().keyHeight * 4 + 46);
                content = new LinearLayout(getContext());
                content.setOrientation(LinearLayout.VERTICAL);
                content.addView(headerRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getKit$app().dpToPx(44)));
                FrameLayout bodyWrap = new FrameLayout(content.getContext());
                ScrollView scroll = new ScrollView(bodyWrap.getContext());
                scroll.setVerticalScrollBarEnabled(false);
                scroll.addView(flow);
                bodyWrap.addView(scroll);
                FrameLayout.LayoutParams pillLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
                pillLp.setMargins(0, 0, getKit$app().dpToPx(6), getKit$app().dpToPx(8));
                bodyWrap.addView(pill, pillLp);
                content.addView(bodyWrap, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panelH - getKit$app().dpToPx(44)));
                break;
            }
            case 7: {
                // "more" menu
                CandidateBuilder cb = ArrayUtils.newListBuilder();
                cb.add(new MenuAction(R.drawable.ic_kb_clipboard, R.string.kb_clipboard,
                        false, new MenuCallback(this, (byte) 2), 12));
                cb.add(new MenuAction(R.drawable.ic_kb_phrase, R.string.kb_phrases,
                        false, new MenuCallback(this, (byte) 4), 12));
                // The traditional entry carries a text glyph instead of an icon resource and shows
                // the stored on/off state.
                boolean traditional = Vault.isTraditionalEnabled();
                cb.add(new MenuAction(0, R.string.kb_traditional, traditional,
                        "\u7e41", new MenuCallback(this, (byte) 5)));
                cb.add(new MenuAction(R.drawable.ic_kb_everyone, R.string.kb_switch_input_method,
                        false, new MenuCallback(this, (byte) 6), 12));
                // The update check entry is added only when update sources exist, and the invite
                // entry only in private mode.
                if (AppUpdater.hasUpdateSources()) {
                    cb.add(new MenuAction(R.drawable.ic_kb_refresh,
                            R.string.update_check, false, new MenuCallback(this, (byte) 7), 12));
                }
                if (getPrivateMode$app()) {
                    cb.add(new MenuAction(R.drawable.ic_kb_person_add,
                            R.string.kb_invite, false, new MenuCallback(this, (byte) 8), 12));
                }
                content = KeyboardPanelMore.buildMenu(this, R.string.kb_more, KeyboardLayer.MORE,
                        ArrayUtils.build(cb));
                break;
            }
            case 8: {
                // layout menu
                boolean qwerty = !Vault.isNineKeyEnabled() && !Vault.isShuangpinEnabled();
                MenuAction qwertyItem = new MenuAction(R.drawable.ic_kb_qwerty, R.string.kb_layout_qwerty,
                        qwerty, new MenuCallback(this, (byte) 9), 8);
                boolean nineKey = Vault.isNineKeyEnabled();
                MenuAction nineItem = new MenuAction(R.drawable.ic_kb_nine_key, R.string.kb_layout_t9,
                        nineKey, new MenuCallback(this, (byte) 10), 8);
                int scheme = Vault.getShuangpinScheme();
                // Scheme values 2 and 3 each select their own name. Any other value falls back to
                // the remaining scheme name.
                int schemeName = scheme != 2 ? scheme != 3 ? R.string.shuangpin_flypy : R.string.shuangpin_mspy
                        : R.string.shuangpin_ziranma;
                boolean shuangpin = !Vault.isNineKeyEnabled() && Vault.isShuangpinEnabled();
                MenuAction shuangpinItem = new MenuAction(R.drawable.ic_kb_shuangpin, schemeName,
                        shuangpin, new MenuCallback(this, (byte) 11), 8);
                MenuAction lastItem;
                // The last entry toggles split mode on wide screens and one-hand mode elsewhere,
                // matching where each mode applies.
                if (getWide$app()) {
                    lastItem = new MenuAction(R.drawable.ic_kb_layout_split, R.string.kb_layout_split,
                            getSplit$app(), new MenuCallback(this, (byte) 12), 8);
                } else {
                    lastItem = new MenuAction(R.drawable.ic_kb_one_hand, R.string.kb_one_hand,
                            Vault.getOneHandedMode() != 0, new MenuCallback(this, (byte) 3), 8);
                }
                content = KeyboardPanelMore.buildMenu(this, R.string.kb_layouts, KeyboardLayer.LAYOUTS,
                        ArrayUtils.asList(new MenuAction[]{qwertyItem, nineItem, shuangpinItem, lastItem}));
                break;
            }
            case 9: {
                // number pad
                boolean phone = getNumberPad$app() == NumberPadMode.PHONE;
                // Wide screens get a 4x4 grid beside a scrolling symbol column and build nothing
                // else. Phone mode replaces "@", "," and "." with ")", "*" and "#".
                if (getWide$app()) {
                    FrameLayout delete = getKit$app().createBackspaceKey(1.0F, new ImeDispatcher(this, (byte) 4),
                            new ImeDispatcher(this, (byte) 11));
                    LinearLayout keys = getKit$app()
                            .createColumn(getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.wideKey(this, "1"), NumberKeys.wideKey(this, "2"),
                            NumberKeys.wideKey(this, "3"), delete}, 4),
                            getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.wideKey(this, "4"), NumberKeys.wideKey(this, "5"),
                            NumberKeys.wideKey(this, "6"),
                            getKit$app().createSpaceKey(1.0F, new MenuCallback(this, (byte) 27),
                                    new ImeDispatcher(this, (byte) 12), null)}, 4),
                            getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.wideKey(this, "7"), NumberKeys.wideKey(this, "8"),
                            NumberKeys.wideKey(this, "9"),
                            getKit$app().createTextKey(phone ? ")" : "@", 1.0F, 20.0F,
                                    new ClickAction(this, phone, (byte) 0))}, 4),
                            getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.wideKey(this, phone ? "*" : ","), NumberKeys.wideKey(this, "0"),
                            NumberKeys.wideKey(this, phone ? "#" : "."), createEnterKey(1.0F)}, 4));
                    LinearLayout symbolColumn = new LinearLayout(getContext());
                    symbolColumn.setOrientation(LinearLayout.VERTICAL);
                    ScrollView scroll = new ScrollView(getContext());
                    scroll.setVerticalScrollBarEnabled(false);
                    scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    scroll.addView(symbolColumn);
                    Iterable symbols;
                    if (phone) {
                        symbols = ArrayUtils.asList(new String[]{"+", "-", "("});
                    } else {
                        // A saved "numberSymbols" list takes priority over the built-in
                        // Vault.symbols. The phone layout ignores both and uses three fixed
                        // symbols.
                        symbols = Vault.loadStringList("numberSymbols");
                        if (symbols == null) {
                            symbols = Vault.symbols;
                        }
                    }
                    ArrayList chipList = new ArrayList<>(CollectionSizes.sizeOrDefault(symbols, 10));
                    for (String symbol : (Iterable<String>) symbols) {
                        chipList.add(new SymbolKey(symbol, false, new SymbolCallback(this, symbol, (byte) 3)));
                    }
                    SymbolKey addChip;
                    if (phone) {
                        addChip = null;
                    } else {
                        // The add chip exists only outside phone mode. listOfNotNull drops the
                        // null, so phone mode has no trailing chip.
                        addChip = new SymbolKey("\u2295", false, new MenuCallback(this, (byte) 28));
                    }
                    SymbolLayouts.layoutCandidateGrid(this, symbolColumn,
                            CollectionOps.plus(chipList, ArrayUtils.listOfNotNull(addChip)),
                            getKeysWidth$app() * (getSplit$app() ? 0.314F : 0.485F));
                    content = SymbolLayouts.buildWideLayout(this, "ABC", new MenuCallback(this, (byte) 29), scroll, keys);
                    break;
                }
                // The narrow phone pad puts symbols down both side columns around the digits, with
                // a back key, "*", "0", "#" and enter at the bottom.
                if (phone) {
                    KeyboardViewFactory rowKit = getKit$app();
                    LinearLayout row1 = getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.sideKey(this, "+"), NumberKeys.digitKey(this, "1"),
                            NumberKeys.digitKey(this, "2"), NumberKeys.digitKey(this, "3"),
                            getKit$app().createBackspaceKey(1.2F, new ImeDispatcher(this, (byte) 5),
                                    new ImeDispatcher(this, (byte) 6))}, 2);
                    LinearLayout row2 = getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.sideKey(this, "-"), NumberKeys.digitKey(this, "4"),
                            NumberKeys.digitKey(this, "5"), NumberKeys.digitKey(this, "6"),
                            getKit$app().createSpaceKey(1.2F, new MenuCallback(this, (byte) 25),
                                    new ImeDispatcher(this, (byte) 9), "\u2423")}, 2);
                    LinearLayout row3 = getKit$app()
                            .createWeightedRow(new View[]{NumberKeys.sideKey(this, "("), NumberKeys.digitKey(this, "7"),
                            NumberKeys.digitKey(this, "8"), NumberKeys.digitKey(this, "9"),
                            NumberKeys.sideKey(this, ")")}, 2);
                    KeyboardViewFactory lastRowKit = getKit$app();
                    KeyboardViewFactory backKit = getKit$app();
                    String backLabel = getContext().getString(R.string.kb_back);
                    content = rowKit.createColumn(row1, row2, row3,
                            lastRowKit.createWeightedRow(new View[]{backKit.createTextKey(backLabel, 1.2F, 15.0F,
                                    new MenuCallback(this, (byte) 24)), NumberKeys.digitKey(this, "*"),
                            NumberKeys.digitKey(this, "0"), NumberKeys.digitKey(this, "#"), createEnterKey(1.2F)}, 2));
                    break;
                }
                // The narrow default pad has three equal-weight digit rows beside a framed symbol
                // column. The column is weighted 1.2 against the digits' 6, and the block is three
                // keys tall.
                LinearLayout digits = new LinearLayout(getContext());
                digits.setOrientation(LinearLayout.VERTICAL);
                digits.addView(getKit$app()
                        .createWeightedRow(new View[]{NumberKeys.digitKey(this, "1"), NumberKeys.digitKey(this, "2"),
                        NumberKeys.digitKey(this, "3"),
                        getKit$app().createBackspaceKey(1.2F, new ImeDispatcher(this, (byte) 5),
                                new ImeDispatcher(this, (byte) 6))}, 2),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
                digits.addView(getKit$app()
                        .createWeightedRow(new View[]{NumberKeys.digitKey(this, "4"), NumberKeys.digitKey(this, "5"),
                        NumberKeys.digitKey(this, "6"), NumberKeys.sideKey(this, ".")}, 2),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
                digits.addView(getKit$app()
                        .createWeightedRow(new View[]{NumberKeys.digitKey(this, "7"), NumberKeys.digitKey(this, "8"),
                        NumberKeys.digitKey(this, "9"), NumberKeys.sideKey(this, "@")}, 2),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
                FrameLayout symbolBox = new FrameLayout(getContext());
                symbolBox.setBackground(getKit$app().createRoundedDrawable(getKit$app().theme.functionKeyColor, 8));
                List symbols = Vault.loadStringList("numberSymbols");
                SymbolLayouts.buildSymbolColumn(this, symbolBox, symbols == null ? Vault.symbols : symbols, true,
                        new ImeDispatcher(this, (byte) 10));
                LinearLayout body = new LinearLayout(getContext());
                FrameLayout symbolWrap = new FrameLayout(body.getContext());
                symbolWrap.setPadding(getKit$app().dpToPx(3), getKit$app().dpToPx(2), getKit$app().dpToPx(3), getKit$app().dpToPx(2));
                symbolWrap.addView(symbolBox, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                body.addView(symbolWrap, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2F));
                body.addView(digits, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 6.0F));
                content = new LinearLayout(getContext());
                content.setOrientation(LinearLayout.VERTICAL);
                content.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getKit$app().dpToPx(getKit$app().keyHeight * 3)));
                KeyboardViewFactory rowKit = getKit$app();
                KeyboardViewFactory symbolsKit = getKit$app();
                String symbolsLabel = content.getContext().getString(R.string.kb_t9_symbols);
                FrameLayout symbolsKey = symbolsKit.createTextKey(symbolsLabel, 1.2F, 16.0F, new MenuCallback(this, (byte) 26));
                KeyboardViewFactory backKit = getKit$app();
                String backLabel = getContext().getString(R.string.kb_back);
                LinearLayout bottomRow = rowKit.createWeightedRow(new View[]{symbolsKey,
                        backKit.createTextKey(backLabel, 1.6F, 15.0F, new MenuCallback(this, (byte) 24)),
                        NumberKeys.digitKey(this, "0"),
                        getKit$app().createSpaceKey(1.6F, new MenuCallback(this, (byte) 25), new ImeDispatcher(this, (byte) 9),
                                "\u2423"), createEnterKey(1.2F)},
                        2);
                // The bottom row is one key high, so the whole pad totals four key heights.
                content.addView(bottomRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getKit$app().dpToPx(getKit$app().keyHeight)));
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        keysHost.addView(content);
        // The toolbar row is hidden on the clips, emoji and split panels.
        toolRow.setVisibility(this.layer != KeyboardLayer.CLIPS
                && this.layer != KeyboardLayer.EMOJI
                && this.layer != KeyboardLayer.SPLIT ? VISIBLE : GONE);
        // Only the emoji panel turns off clipping on the root padding and both hosts, so its
        // content can draw past them.
        boolean dense = this.layer == KeyboardLayer.EMOJI;
        panelRoot.setClipToPadding(!dense);
        panelHost.setClipChildren(!dense);
        keysHost.setClipChildren(!dense);
        // The more and layouts buttons show the OPEN state only while their own menu is the
        // current layer.
        toolbar.moreButton.setState(
                this.layer == KeyboardLayer.MORE ? ButtonState.OPEN : ButtonState.PLAIN,
                null);
        toolbar.layoutButton.setState(
                this.layer == KeyboardLayer.LAYOUTS ? ButtonState.OPEN : ButtonState.PLAIN,
                null);
        {
            // In split mode the divider is 23% of the keys width. Otherwise it is hidden and has
            // zero width.
            int spW = getSplit$app()
                    ? (int) (getKeysWidth$app() * 0.23000002F) : 0;
            View sp = toolbar.divider;
            sp.setVisibility(spW > 0 ? VISIBLE : GONE);
            sp.setLayoutParams(new LinearLayout.LayoutParams(spW, 1));
        }

        // These calls reapply the current state onto the freshly built views, for example the
        // enter label onto the new enter key and the language mark onto the new language key.
        refreshCandidates();
        updateInputMode(chinese, compositionActive);
        setSealMode(sealMode);
        refreshEnterKey();
    }

    public final FrameLayout createResetKey(float weight) {
        // The label is fixed when the key is built. setLineBreak later relabels it through
        // resetLabel.
        String label = getContext().getString(lineBreak ? R.string.kb_t9_line_break : R.string.kb_t9_clear);
        FrameLayout key = kit.createTextKey(label, weight, 15.0F, new KeyActionTask(this, (byte) 14));
        View child = key.getChildAt(0);
        resetLabel = child instanceof TextView ? (TextView) child : null;
        return key;
    }

    // ── state updates from the listener ─────────────────────────────────

    public final void updateInputMode(boolean chinese, boolean composing) {
        // A change counts only on the LETTERS layer. For shuangpin, the letters layout is rebuilt.
        boolean changed = (chinese != this.chinese || composing != compositionActive)
                && layer == KeyboardLayer.LETTERS;
        if (changed && Vault.isShuangpinEnabled()) {
            // The rebuild is posted, so it runs after this method has stored the new mode below.
            // Running it inline would build the keys from the old mode.
            post(this::rebuildLayer);
        }
        this.chinese = chinese;
        this.compositionActive = composing;
        if (layer == KeyboardLayer.LETTERS) refreshLetterLabels();
        // When the mode change calls for the other letters layer, for example from NINE to LETTERS
        // after switching to English, the switch is posted and not done inline.
        if ((layer == KeyboardLayer.LETTERS || layer == KeyboardLayer.NINE)
                && layer != getLettersLayer$app())
            post(() -> setLayer(getLettersLayer$app()));
        if (langLabel != null) langLabel.setText(chinese ? "\u4e2d" : "En");
        // The mark uses the primary colour only for Chinese input that is not composing. Otherwise
        // it is muted.
        if (langLabel != null) langLabel.setTextColor(chinese && !composing ? theme.primaryText : theme.secondaryText);
        ViewParent parent = langLabel != null ? langLabel.getParent() : null;
        View container = parent instanceof View ? (View) parent : null;
        // A disabled language key stays visible at 40% opacity.
        if (container != null) container.setAlpha(langEnabled ? 1f : 0.4f);
    }

    public final void setClipOpen(String path, ClipOpenState state) {
        if (state == null) clipOpen.remove(path); else clipOpen.put(path, state);
        refreshPanels();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every callback still queued on the shared handler, including the caret blink
        // posted by setInputState, so none runs after detach.
        kit.handler.removeCallbacksAndMessages(null);
    }

    /** Renders the candidate row from the current candidates. */
    public final void refreshCandidates() {
        CandidateUpdate d = candidates;
        // With the T9 grid open, the composition text fills the row instead of the candidate list.
        boolean gridShown = (d != null ? d.composition : null) != null && t9Grid != null;
        CandidateStrip c = toolbar;
        HorizontalScrollView sv = c.scroller;
        ColorScheme th = c.theme;
        TextView tv = c.hintLabel;
        // Without candidate data the plain toolbar shows. With data, the expanded panel shows
        // instead.
        c.toolbar.setVisibility(d == null ? VISIBLE : GONE);
        c.expandedPanel.setVisibility(d == null ? GONE : VISIBLE);
        if (d != null) {
            List items = d.items;
            boolean emo = d.emoji;
            Object key = d.key;
            String full = d.composition;
            Integer caret = d.caret;
            Integer span = d.highlight;
            String plain = full == null ? "" : full;
            CharSequence txt;
            // A caret from 0 to the length inclusive inserts a marker character there in the
            // secondary colour. With "nihao" and caret 2, the marker sits between "ni" and "hao".
            // The caret takes priority over the highlight.
            if (caret != null && caret >= 0 && caret <= new StepRange(0, plain.length(), 1).last) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(plain).insert(caret, "\u258f");
                ssb.setSpan(new ForegroundColorSpan(th.secondaryText),
                        caret, caret + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt = ssb;
            } else if (span != null && span >= 0 && span <= new StepRange(0, plain.length() - 1, 1).last) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(plain);
                ssb.setSpan(new ForegroundColorSpan(0xFFD92D47),
                        span, span + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new UnderlineSpan(),
                        span, span + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD),
                        span, span + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt = ssb;
            } else {
                txt = plain;
            }
            tv.setText(txt);
            tv.setVisibility(full != null ? VISIBLE : GONE);
            // With the grid open, the text grows to 16sp and fills the column by weight (height 0,
            // weight 1). Otherwise it wraps its content (-2) at 11sp.
            tv.setTextSize(gridShown ? 16 : 11);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
            params.height = gridShown ? 0 : -2;
            params.weight = gridShown ? 1f : 0f;
            tv.setLayoutParams(params);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            c.candidateRow.removeAllViews();
            c.candidateBar.setVisibility(gridShown ? GONE : VISIBLE);
            if (!gridShown) c.addCandidates(d, 0);
            // The strip scrolls back to the start only when the data key differs from the last one
            // shown, so repeated updates of the same list keep the user's scroll position.
            if (key == null || !key.equals(c.cachedView)) sv.scrollTo(0, 0);
            c.cachedView = key;
            c.closeButton.setVisibility(d.hasNext == null && emo ? VISIBLE : GONE);
            // The split-clip button appears only when the single candidate came from the
            // clipboard.
            c.splitClipButton.setVisibility(items.size() == 1 && ((StripCandidate) items.get(0)).fromClipboard ? VISIBLE : GONE);
            c.sealModeSlot.view.setVisibility(full == null && emo ? VISIBLE : GONE);
            // The scroll is posted so it runs after the new candidates have been laid out.
            if (!gridShown && full != null) sv.post(new CandidateScroll(c, (byte) 0));
        }
        float show;
        // The spacer width is 61.5% of the keys width minus 44dp, and only in split mode with
        // data. It is floored at 0. With keys 840px wide and 44dp being 88px, that is 516.6 - 88,
        // truncated to 428.
        if (!getSplit$app() || d == null || (show = getKeysWidth$app() * 0.615f - kit.dpToPx(44)) < 0) {
            show = 0;
        }
        LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) spacerView.getLayoutParams();
        int width = (int) show;
        // Layout params are reassigned only when the width really changes, which avoids a relayout
        // on every candidate update.
        if (slp.width != width) {
            slp.width = width;
            spacerView.setLayoutParams(slp);
        }
        // The grid gets the data only while it is showing the composition. Otherwise it receives
        // null.
        if (t9Grid != null) SymbolLayouts.showCandidates(this, t9Grid, !gridShown ? null : d);
    }

    public final void openClips(boolean phrase) {
        clipTab = phrase ? ClipTab.PHRASES : ClipTab.CLIPBOARD;
        // Clearing the old list means the new clips panel starts at the top instead of restoring
        // the previous scroll position.
        clipList = null;
        expandedItem = null;
        setLayer(KeyboardLayer.CLIPS);
    }

    /** Applies the saved keyboard height and falls back from panels to the home layer. */
    public final void loadPrefs() {
        SharedPreferences prefs = Vault.prefs;
        int height = prefs.getInt("kbHeight", 100);
        StepRange range = Vault.range;
        // The stored percentage is clamped to Vault.range and scaled to 60% of it. The default of
        // 100 gives a key height of 60, which other code reads as dp.
        kit.keyHeight = MathUtils.clamp(height, range.first, range.last) * 60 / 100;
        // Panels are never restored directly. They fall back to the home layer, and a letters
        // layer is then corrected to whichever one currently applies.
        if (PANEL_LAYERS.contains(this.layer)) {
            this.layer = getHomeLayer$app();
        }
        if (this.layer == KeyboardLayer.LETTERS || this.layer == KeyboardLayer.NINE) {
            this.layer = getLettersLayer$app();
        }
        rebuildLayer();
    }

    /** Keeps the shift state in step with auto-capitalisation unless caps lock is on. */
    public final void setAutoShift(boolean on) {
        // Caps lock (2) is left alone, and a state that already matches causes no relabel. For
        // example, auto-shift on with shift at 1 returns at once.
        if (shift == 2 || (on ? 1 : 0) == shift) return;
        shift = on ? 1 : 0;
        refreshLetterLabels();
    }

    public final void setCandidates$app(CandidateUpdate data) {
        candidates = data;
        refreshCandidates();
        boolean shown = (data != null ? data.composition : null) != null;
        // The split key is refreshed only when composition presence flips, not on every candidate
        // update.
        if (shown != splitKeyShown) {
            splitKeyShown = shown;
            refreshSplitKey();
        }
    }

    public final void setChinese$app(boolean v) { chinese = v; }

    public final void setClearArmed$app(boolean v) { clearArmed = v; }

    public final void setClipList$app(ClipListView v) { clipList = v; }

    public final void setClipTab$app(ClipTab v) { clipTab = v; }

    public final void setEmojiPage$app(int v) { emojiPage = v; }

    public final void setEmojiTab$app(int v) { emojiTab = v; }

    public final void setEnterAction(String label) {
        enterAction = label;
        refreshEnterKey();
    }

    public final void setEnterIcon$app(ImageView v) { enterIcon = v; }

    public final void setEnterKey$app(View v) { enterKey = v; }

    public final void setEnterLabel(String label) {
        enterLabelText = label;
        refreshEnterKey();
    }

    public final void setEnterLabel$app(TextView v) { enterLabel = v; }

    public final void setExpandedItem$app(String v) { expandedItem = v; }

    public final void setKaomojiPage$app(int v) { kaomojiPage = v; }

    public final void setLangEnabled$app(boolean v) { langEnabled = v; }

    public final void setLangLabel$app(TextView v) { langLabel = v; }

    public final void setLanguageKeyEnabled(boolean enabled) {
        this.langEnabled = enabled;
        // Same dimming and layer correction as the end of updateInputMode, applied after storing
        // the new flag, so getLettersLayer$app sees it.
        ViewParent parent = langLabel != null ? langLabel.getParent() : null;
        View container = parent instanceof View ? (View) parent : null;
        if (container != null) container.setAlpha(enabled ? 1f : 0.4f);
        if (layer == KeyboardLayer.LETTERS) refreshLetterLabels();
        if ((layer == KeyboardLayer.LETTERS || layer == KeyboardLayer.NINE)
                && layer != getLettersLayer$app())
            post(() -> setLayer(getLettersLayer$app()));
    }

    public final void setLastShiftTap$app(long v) { lastShiftTap = v; }

    public final void setLayer$app(KeyboardLayer v) { layer = v; }

    public final void setLineBreak(boolean on) {
        // An unchanged value returns early. Otherwise the existing reset key is relabelled in
        // place without a rebuild.
        if (on == lineBreak) return;
        lineBreak = on;
        if (resetLabel != null) resetLabel.setText(on
                ? R.string.kb_t9_line_break : R.string.kb_t9_clear);
    }

    public final void setLineBreak$app(boolean v) { lineBreak = v; }

    public final void setNumberPad$app(NumberPadMode v) { numberPad = v; }

    public final void setOneHanded$app(boolean on) {
        // Turning it on stores 2, which rebuildLayer treats as column-left. Off stores 0.
        int side = on ? 2 : 0;
        SharedPreferences prefs = Vault.prefs;
        prefs.edit().putInt("oneHanded", side).apply();
        // Leaves the more and layouts menus for home, since the option is toggled from there.
        if (layer == KeyboardLayer.MORE || layer == KeyboardLayer.LAYOUTS) {
            layer = getHomeLayer$app();
        }
        rebuildLayer();
    }

    public final void setPhraseGroup$app(int v) { phraseGroupIdx = v; }

    public final void setPrivateMode(boolean v) {
        privateMode = v;
        toolbar.pickerButton.view.setVisibility(v ? VISIBLE : GONE);
    }

    public final void setPrivateMode$app(boolean v) { privateMode = v; }

    public final void setPunctKey$app(FrameLayout v) { punctKey = v; }

    public final void setResetLabel$app(TextView v) { resetLabel = v; }

    public final void setRevealedItem$app(String v) { revealedItem = v; }

    public final void setSealMode(boolean v) {
        sealMode = v;
        CandidateStrip c = toolbar;
        // Both the button and its slot in the strip show the same state.
        c.sealModeButton.setState(
                v ? ButtonState.ON : ButtonState.PRIMARY,
                null);
        c.sealModeSlot.setState(v ? ButtonState.ON : ButtonState.PRIMARY,
                null);
    }

    public final void setShift$app(int v) { shift = v; }

    public final void setShiftIcon$app(ImageView v) { shiftArrowIcon = v; }

    public final void setShiftKey$app(View v) { shiftKey = v; }

    /** Switches split mode, animating the keys from their old positions when a key layer is shown. */
    public final void setSplit$app(boolean split) {
        boolean panel = PANEL_LAYERS.contains(layer);
        FrameLayout host = keysHost;
        Map bounds;
        // Key bounds are captured before rebuildLayer removes the old views. Keys whose labels
        // match appear in both builds and can be animated from their old positions.
        if (!panel) {
            LinkedHashMap collected = new LinkedHashMap<>();
            bounds = collected;
            collectKeyBounds(new HashMap<>(), new int[2], collected, host);
        } else {
            bounds = EmptyMapValue.INSTANCE;
        }
        if (!panel) {
            Transition transition = new ChangeBounds().setDuration(300L);
            // The delayed transition on toolRow animates the spacer and divider width changes that
            // the rebuild makes.
            TransitionManager.beginDelayedTransition(toolRow, transition);
        }
        SharedPreferences prefs = Vault.prefs;
        prefs.edit().putBoolean("splitKeyboard", split).apply();
        rebuildLayer();
        if (!panel) {
            // The pre-draw hook runs once the new keys are laid out, with the bounds captured
            // before the rebuild.
            PreDrawHook.add(host, new SplitAnimator(host, this, bounds));
        }
    }

    public final void setSplitCopied$app(boolean v) { splitCopied = v; }

    public final void setSplitLabel$app(TextView v) { splitBtn = v; }

    public final void setSplitPieces$app(List<SplitPiece> v) { splitPieces = v; }

    public final void setSymbolCategory$app(int v) { symbolCategory = v; }

    public final void setSymbolFullWidth$app(Boolean v) { symbolFullWidth = v; }

    public final void setSymbolLock$app(boolean v) { symbolLock = v; }

    public final void setSymbolReturn$app(KeyboardLayer v) { symbolReturn = v; }

    public final void setT9Choices(List<String> choices) {
        // An equal list returns early, so the column is not rebuilt.
        if (Equality.areEqual(choices, t9Choices)) return;
        t9Choices = choices;
        SymbolLayouts.refreshT9Column(this);
    }

    public final void setT9Choices$app(List<String> v) { t9Choices = v; }

    public final void setT9Column$app(FrameLayout v) { t9Column = v; }

    public final void setT9Grid$app(LinearLayout v) { t9Grid = v; }

    public final void setTarget(MessageKind v) {
        CandidateStrip c = toolbar;
        Context ctx = c.context;
        StripButton btn = c.pickerButton;
        PublicMessage everyone = PublicMessage.INSTANCE;
        String label;
        // No target reads as the no-target string and the everyone message as its own string. Any
        // other target uses its display name.
        if (v == null) label = ctx.getString(R.string.kb_no_target);
        else if (v.equals(everyone)) label = ctx.getString(R.string.kb_target_everyone);
        else label = v.displayName();
        btn.view.setContentDescription(label);
        FrameLayout r = (FrameLayout) btn.view.getChildAt(0);
        View icon = r.getChildAt(0);
        ImageView icn = icon instanceof ImageView ? (ImageView) icon : null;
        if (icn != null) icn.setImageResource(
                v instanceof KeyPairMessage ? R.drawable.ic_kb_group
                        : Equality.areEqual(v, everyone) ? R.drawable.ic_kb_everyone
                                : R.drawable.ic_kb_person_add);
        // Labels longer than 4 characters keep their first three plus an ellipsis: "abcdef" shows
        // as "abc…", while a 4-character label stays whole.
        btn.setState(v == null ? ButtonState.PLAIN : ButtonState.GOLD,
                label.length() > 4 ? label.substring(0, 3).concat("\u2026") : label);
    }

    public final void setTimer(String text) {
        // A non-null text lights the timer button and shows that text. Null returns it to the
        // plain state.
        toolbar.timerButton.setState(text != null ? ButtonState.GOLD : ButtonState.PLAIN, text);
    }

    public final void setTimingNine$app(Boolean v) { timingNine = v; }

    /** Breaks the text into word and character pieces and opens the split panel. */
    public final void enterSplit(String full) {
        candidateBar.hideAll();
        expandedItem = null;
        revealedItem = null;
        CachetImeService l = listener;
        // The composition is committed and cleared before the panel opens, so no composing text is
        // left pending while pieces are picked.
        l.commitComposing();
        l.clearComposition(false);
        l.lastInput = "";
        int max = 2000;
        // The text is capped at 2000 chars. If char 1999 is a high surrogate, the cut moves one
        // earlier so a surrogate pair is never split.
        if (full.length() > max) {
            full = full.substring(0, Character.isHighSurrogate(full.charAt(max - 1)) ? max - 1 : max);
        }
        List<SplitPiece> pieces;
        if (full.length() != 0) {
            // A Chinese-locale word iterator segments runs of Han text into words as well as
            // splitting at spaces and punctuation.
            BreakIterator wb = BreakIterator.getWordInstance(ULocale.CHINESE);
            wb.setText(full);
            ArrayList<SplitPiece> parts = new ArrayList<>();
            // whitespace preceding a piece is stored with it
            StringBuilder runRaw = new StringBuilder();
            int ws = wb.first();
            for (int we = wb.next(); we != BreakIterator.DONE; ws = we, we = wb.next()) {
                String chunk = full.substring(ws, we);
                // Rule status 0 marks a non-word segment, such as punctuation or spaces. Each
                // visible character in it becomes its own piece, and whitespace builds up as the
                // gap of the next piece.
                if (wb.getRuleStatus() == 0) {
                    // not a word: split into characters, collecting whitespace
                    BreakIterator cb = BreakIterator.getCharacterInstance();
                    cb.setText(chunk);
                    for (int c = cb.first(), c2 = cb.next();
                            c2 != BreakIterator.DONE; c = c2, c2 = cb.next()) {
                        String ch = chunk.substring(c, c2);
                        int cp = ch.codePointAt(0);
                        if (!Character.isWhitespace(cp) && !Character.isSpaceChar(cp)) {
                            parts.add(new SplitPiece(ch, runRaw.toString()));
                            runRaw.setLength(0);
                        } else {
                            runRaw.append(ch);
                        }
                    }
                } else {
                    // Example: "hi, you" gives "hi" with gap "", "," with gap "", and "you" with
                    // gap " ". Whitespace after the last piece is dropped.
                    parts.add(new SplitPiece(chunk, runRaw.toString()));
                    runRaw.setLength(0);
                }
            }
            pieces = parts;
        } else {
            pieces = EmptyItems.INSTANCE;
        }
        splitPieces = pieces;
        splitPicked.clear();
        splitCopied = false;
        // The selection and the copied flag are reset before the layer switch, so the new panel
        // starts with nothing picked.
        setLayer(KeyboardLayer.SPLIT);
    }

    /** The picked pieces in order; adjacent pieces keep the whitespace that separated them. */
    public final String joinSplitPicked() {
        List<SplitPiece> parts = splitPieces;
        StringBuilder out = new StringBuilder();
        // Starting at -2 means the first picked index never takes its gap, even index 0.
        int prev = -2;
        for (Number number : (List<Number>) CollectionOps.sortedList(splitPicked)) {
            int idx = number.intValue();
            if (idx >= 0 && idx < parts.size()) {
                // The gap is kept only between neighbouring picks. With pieces "hi", ",", "you"
                // (gap " "), picks {1,2} give ", you" and picks {0,2} give "hiyou".
                if (idx == prev + 1) out.append(parts.get(idx).gap);
                out.append(parts.get(idx).text);
                prev = idx;
            }
        }
        return out.toString();
    }

    public final void setLayer(KeyboardLayer v) {
        // Only a move to a different panel layer clears the composition. This is skipped while
        // input is locked or in search. A suggestion in progress also has its prediction reset.
        if (v != layer && PANEL_LAYERS.contains(v)) {
            CachetImeService l = listener;
            if (!l.inputLocked && l.composeState != ComposeState.SEARCH) {
                l.clearComposition(false);
                if (l.composeState == ComposeState.SUGGESTING) l.resetPrediction();
            }
        }
        // Returning to a letters layer forgets the full-width symbol choice.
        if (v == KeyboardLayer.LETTERS || v == KeyboardLayer.NINE) {
            symbolFullWidth = null;
        }
        layer = v;
        rebuildLayer();
    }

    /** Opens the given panel, or returns to the home layer when it is already shown. */
    public final void showLayer(KeyboardLayer v) {
        candidateBar.hideAll();
        expandedItem = null;
        revealedItem = null;
        clearArmed = false;
        clipList = null;
        // Asking for the layer already shown goes home instead. Calling showLayer(EMOJI) twice
        // opens emoji, then returns to the home layer.
        setLayer(layer == v ? getHomeLayer$app() : v);
    }
}
