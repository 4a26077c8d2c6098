/*
 * Builds the T9 keyboard views for a KeyboardPanelView. Wide hosts get a candidate grid and symbol
 * column beside a digit pad, arranged by buildWideLayout; other hosts get a compact pad with the
 * symbol column on its left and a bottom row of mode, space and enter keys. buildT9Keyboard
 * registers the symbol column, and in the wide case the candidate grid, on the host, so
 * refreshT9Column and showCandidates can repopulate them later. Candidates flow from a
 * CandidateUpdate through showCandidates into SymbolKey entries, which layoutCandidateGrid packs
 * into rows, with flushRow closing each row. Sizes come from the host's view factory (dpToPx,
 * keyHeight) and colours from its theme.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvoto.keyboard.MainActivity;
import com.selvoto.keyboard.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SymbolLayouts {

    /**
     * Popup choices for the '1' key in createT9Key; every other digit builds its popup from its
     * own letters.
     */
    public static final List symbolChars = ArrayUtils.asList(new String[]{"@", ".", "/", "1", ":", "_", "-", "#"});

    /**
     * Replaces the frame's contents with a scrollable vertical list, one tappable row per string,
     * with dividers between rows. When showAddButton is true, a trailing "custom symbols" row opens the symbol
     * settings.
     */
    public static final void buildSymbolColumn(final KeyboardPanelView keyboardPanelView, FrameLayout frameLayout, final List symbols, boolean showAddButton, final Callback callback) {
        // Throws a NullPointerException at once if symbols is null.
        symbols.getClass();
        LinearLayout rowList = new LinearLayout(keyboardPanelView.getContext());
        rowList.setOrientation(LinearLayout.VERTICAL);
        // Wide hosts use a full key height less half of dpToPx(4), the same row height as the
        // candidate grid; otherwise rows are three quarters of keyHeight, e.g. keyHeight 48 gives
        // dpToPx(36).
        int rowHeight = keyboardPanelView.getWide$app() ? (keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight) - (keyboardPanelView.getKit$app().dpToPx(4) / 2)) : keyboardPanelView.getKit$app().dpToPx((keyboardPanelView.getKit$app().keyHeight * 3) / 4);
        int index = 0;
        for (Object item : symbols) {
            int nextIndex = index + 1;
            // index goes negative only if the counter wraps past Integer.MAX_VALUE, and then the
            // loop throws.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            final String symbol = (String) item;
            // Dividers go between rows only, so the list never starts with one.
            if (index > 0) {
                addDivider(rowList, keyboardPanelView);
            }
            TextView textView = new TextView(keyboardPanelView.getContext());
            textView.setText(symbol);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(keyboardPanelView.getKit$app().theme.primaryText);
            // Labels longer than four characters drop from 17sp to 14sp; with a single line and an
            // end ellipsis, longer text is cut off rather than wrapped.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, symbol.length() > 4 ? 14.0f : 17.0f);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setBackground(keyboardPanelView.getKit$app().createStateDrawable(0, 8));
            textView.setOnClickListener(new SymbolClickListener(keyboardPanelView, callback, symbol));
            rowList.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
            index = nextIndex;
        }
        if (showAddButton) {
            // The divider before the add row is skipped when there are no symbol rows, which keeps
            // a divider from leading the list.
            if (!symbols.isEmpty()) {
                addDivider(rowList, keyboardPanelView);
            }
            LinearLayout addButton = new LinearLayout(keyboardPanelView.getContext());
            addButton.setOrientation(LinearLayout.VERTICAL);
            addButton.setGravity(Gravity.CENTER);
            addButton.setBackground(keyboardPanelView.getKit$app().createStateDrawable(0, 8));
            addButton.addView(keyboardPanelView.getKit$app().createIcon(R.drawable.ic_kb_plus, keyboardPanelView.getKit$app().theme.accent, 16));
            TextView addLabel = new TextView(addButton.getContext());
            addLabel.setText(addLabel.getContext().getString(R.string.kb_custom_symbols));
            addLabel.setTextColor(keyboardPanelView.getKit$app().theme.accent);
            addLabel.setTextSize(11.0f);
            addLabel.setGravity(Gravity.CENTER);
            addButton.addView(addLabel);
            addButton.setContentDescription(addButton.getContext().getString(R.string.settings_symbols));
            addButton.setOnClickListener(new KeyActionListener(keyboardPanelView, (byte)3));
            rowList.addView(addButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // Old contents are removed first, so repeated calls from refreshT9Column replace the list
        // instead of stacking copies.
        frameLayout.removeAllViews();
        ScrollView scrollView = new ScrollView(keyboardPanelView.getContext());
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Wrapping the rows in a ScrollView lets a list taller than the frame scroll; the scroll
        // bar and overscroll glow are turned off.
        scrollView.addView(rowList);
        frameLayout.addView(scrollView);
    }

    public static final void addDivider(LinearLayout linearLayout, KeyboardPanelView keyboardPanelView) {
        View divider = new View(keyboardPanelView.getContext());
        divider.setBackgroundColor(keyboardPanelView.getKit$app().theme.borderColor);
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        marginLayoutParams.setMargins(keyboardPanelView.getKit$app().dpToPx(10), 0, keyboardPanelView.getKit$app().dpToPx(10), 0);
        linearLayout.addView(divider, marginLayoutParams);
    }

    /**
     * Packs candidates into rows of cellsPerRow equal cells. Each candidate spans as many cells as its
     * estimated text width needs, and every flushed row is followed by a 1px separator.
     */
    public static final void layoutCandidateGrid(KeyboardPanelView keyboardPanelView, LinearLayout grid, List keys, float gridWidth) {
        // Throws a NullPointerException at once if grid is null.
        grid.getClass();
        // The grid is cleared so that each call rebuilds it from scratch.
        grid.removeAllViews();
        // About one cell per 44dp of width, but never fewer than 3. At density 3 (44dp = 132px) a
        // 400px grid gives 3 cells, and a 200px grid is still raised to 3.
        int cellsPerRow = Math.max(3, (int)(gridWidth / keyboardPanelView.getKit$app().dpToPx(44)));
        // For example, 400px over 3 cells gives cells about 133.3px wide.
        float cellWidth = gridWidth / cellsPerRow;
        // Same row height as the wide symbol column, so the two panels line up.
        int rowHeight = keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight) - (keyboardPanelView.getKit$app().dpToPx(4) / 2);
        // rowHolder keeps the row being filled (null until a key needs one) and counter the cells
        // that row has used; flushRow resets both.
        SelectedHolder rowHolder = new SelectedHolder();
        WidthCounter counter = new WidthCounter();
        // 18sp in pixels, to match the 18sp label size set below; it is used only for the width
        // estimate.
        float textSizePx = keyboardPanelView.getResources().getDisplayMetrics().scaledDensity * 18.0f;
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            SymbolKey symbolKey = (SymbolKey) it.next();
            String text = symbolKey.text;
            boolean selected = symbolKey.selected;
            float cellPadding = keyboardPanelView.getKit$app().dpToPx(14);
            // Rough text width: ASCII characters are narrower than others.
            double textWidth = 0.0d;
            for (int i = 0; i < text.length(); i++) {
                // With textSizePx = 54px, "ab" estimates 2 × 0.58 × 54 ≈ 62.6px.
                textWidth += (double) ((text.charAt(i) < 128 ? 0.58f : 1.1f) * textSizePx);
            }
            // The span is floor((text + 14dp padding) / cell width) + 1, clamped to 1..cellsPerRow. The
            // +1 always adds a cell, even on an exact fit: 62.6 + 42 over 100px cells gives 1 + 1
            // = 2.
            int span = MathUtils.clamp(((int) ((((float) textWidth) + cellPadding) / cellWidth)) + 1, 1, cellsPerRow);
            // A key that would overflow the current row first flushes it. With 3 cells, 2 used and
            // a span of 2, 2 + 2 > 3 starts a new row. A full-width key on an empty row does not
            // flush, because 0 + 3 > 3 is false.
            if (counter.value + span > cellsPerRow) {
                flushRow(rowHolder, counter, cellsPerRow, keyboardPanelView, grid, rowHeight);
            }
            LinearLayout row = (LinearLayout) rowHolder.value;
            // Rows are created lazily, so flushing an empty holder adds nothing to the grid.
            if (row == null) {
                Context context = keyboardPanelView.getContext();
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                rowHolder.value = row;
            }
            Context context2 = keyboardPanelView.getContext();
            TextView textView = new TextView(context2);
            textView.setText(symbolKey.text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            textView.setSingleLine(true);
            // Selected keys get white text (-1 is opaque white in ARGB) on a rounded fill inset
            // 2dp sideways and 3dp top and bottom; the others get the normal state drawable.
            textView.setTextColor(selected ? -1 : keyboardPanelView.getKit$app().theme.primaryText);
            if (selected) {
                KeyboardViewFactory kit = keyboardPanelView.getKit$app();
                ColorScheme colorScheme = keyboardPanelView.getKit$app().theme;
                textView.setBackground(new InsetDrawable(kit.createRoundedDrawable(-2544313, 8), keyboardPanelView.getKit$app().dpToPx(2), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(2), keyboardPanelView.getKit$app().dpToPx(3)));
            } else {
                textView.setBackground(keyboardPanelView.getKit$app().createStateDrawable(0, 8));
            }
            textView.setOnClickListener(new KeyClick(keyboardPanelView, symbolKey, (byte) 4));
            // Width 0 with weight span: each key's share of the row is its span over the row's
            // total weight, which flushRow tops up to cellsPerRow.
            row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, span));
            counter.value += span;
        }
        // Flushes the last partial row. With no keys the holder is still null, so this only
        // resets.
        flushRow(rowHolder, counter, cellsPerRow, keyboardPanelView, grid, rowHeight);
        // Each flushed row added two children (the row and its separator), so childCount / 2
        // counts rows; blank rows pad the grid to four. One row gets 3 blank rows, and 4 or more
        // rows make emptyRows 0 or less, so none are added.
        int emptyRows = 4 - (grid.getChildCount() / 2);
        for (int i = 0; i < emptyRows; i++) {
            Context context3 = keyboardPanelView.getContext();
            grid.addView(new View(context3), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
            Context context4 = keyboardPanelView.getContext();
            View separator = new View(context4);
            // Keeps the accent's RGB (mask 0xFFFFFF) and sets alpha to 0x40, a roughly
            // quarter-opaque line, as flushRow's separators do.
            separator.setBackgroundColor((keyboardPanelView.getKit$app().theme.accent & 16777215) | 1073741824);
            grid.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // A new candidate set scrolls back to the top when the grid sits directly inside a
        // ScrollView; any other parent is left alone.
        ViewParent parent = grid.getParent();
        ScrollView scrollView = null;
        if (parent instanceof ScrollView) {
            scrollView = (ScrollView) parent;
        }
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Appends the held row and a separator to the grid, then clears the holder and counter for the
     * next row.
     */
    public static final void flushRow(SelectedHolder rowHolder, WidthCounter counter, int cellsPerRow, KeyboardPanelView keyboardPanelView, LinearLayout grid, int rowHeight) {
        LinearLayout row = (LinearLayout) rowHolder.value;
        if (row != null) {
            // Unused cells become an invisible spacer of weight cellsPerRow − used, so keys keep
            // their cell widths instead of stretching; a row using 2 of 3 cells gets a weight-1
            // spacer.
            if (counter.value < cellsPerRow) {
                row.addView(new View(keyboardPanelView.getContext()), new LinearLayout.LayoutParams(0, 1, cellsPerRow - counter.value));
            }
            grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
            View separator = new View(keyboardPanelView.getContext());
            separator.setBackgroundColor((keyboardPanelView.getKit$app().theme.accent & 16777215) | 1073741824);
            grid.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The reset runs even when no row was held, so callers can flush without checking.
        rowHolder.value = null;
        counter.value = 0;
    }

    /**
     * Turns a CandidateUpdate into SymbolKeys and hands them to layoutCandidateGrid; a null update
     * leaves only the four blank padding rows.
     */
    public static final void showCandidates(final KeyboardPanelView keyboardPanelView, LinearLayout grid, final CandidateUpdate candidateUpdate) {
        grid.getClass();
        ArrayList keys = new ArrayList();
        if (candidateUpdate != null) {
            Iterable candidates = candidateUpdate.items;
            if (candidates != null) {
                int index = 0;
                for (Object item : candidates) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    StripCandidate candidate = (StripCandidate) item;
                    String text = candidate.text;
                    text.getClass();
                    // Candidates the toolbar can't render are dropped, but index still advances,
                    // so the selectedIndex test and the PageClickListener index keep the update's
                    // own numbering.
                    if (keyboardPanelView.toolbar.canRender(text)) {
                        keys.add(new SymbolKey(candidate.text, index == candidateUpdate.selectedIndex, new PageClickListener(keyboardPanelView, index, (byte) 4)));
                    }
                    index = nextIndex;
                }
            }
        }
        // hasPrev and hasNext are compared with Boolean.TRUE, so null counts as false; the paging
        // arrows always come after the candidates.
        if (candidateUpdate != null ? Equality.areEqual(candidateUpdate.hasPrev, Boolean.TRUE) : false) {
            keys.add(new SymbolKey("‹", false, new ClickHandler(keyboardPanelView, (byte) 15)));
        }
        if (candidateUpdate != null ? Equality.areEqual(candidateUpdate.hasNext, Boolean.TRUE) : false) {
            keys.add(new SymbolKey("›", false, new ClickHandler(keyboardPanelView, (byte) 19)));
        }
        // Grid width is the candidate panel's share of keysWidth (31.4% split, 48.5% otherwise,
        // the same weights buildWideLayout uses) minus the 68dp symbol column. At keysWidth
        // 1000px, density 3 and not split, that is 485 − 204 = 281px.
        layoutCandidateGrid(keyboardPanelView, grid, keys, (keyboardPanelView.getKeysWidth$app() * (keyboardPanelView.getSplit$app() ? 0.314f : 0.485f)) - keyboardPanelView.getKit$app().dpToPx(68));
    }

    /**
     * Builds the T9 panel. Both branches register the symbol column on the host before calling
     * refreshT9Column, so that call can fill it.
     */
    public static final LinearLayout buildT9Keyboard(final KeyboardPanelView keyboardPanelView) {
        if (keyboardPanelView.getWide$app()) {
            FrameLayout symbolColumn = new FrameLayout(keyboardPanelView.getContext());
            symbolColumn.setBackground(keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 8));
            // refreshT9Column reads the column back from the host and returns early when none is
            // set, so this call must come first.
            keyboardPanelView.setT9Column$app(symbolColumn);
            refreshT9Column(keyboardPanelView);
            LinearLayout candidateGrid = new LinearLayout(keyboardPanelView.getContext());
            candidateGrid.setOrientation(LinearLayout.VERTICAL);
            // The candidate grid is registered only for wide hosts; the compact layout has no
            // grid.
            keyboardPanelView.setT9Grid$app(candidateGrid);
            LinearLayout candidatePanel = new LinearLayout(keyboardPanelView.getContext());
            ScrollView scrollView = new ScrollView(candidatePanel.getContext());
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.addView(candidateGrid);
            // The scrolling grid takes the remaining width (weight 1), followed by a 1px divider
            // and the 68dp symbol column.
            candidatePanel.addView(scrollView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            View divider = new View(candidatePanel.getContext());
            divider.setBackgroundColor((keyboardPanelView.getKit$app().theme.accent & 16777215) | 1073741824);
            candidatePanel.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            candidatePanel.addView(symbolColumn, new LinearLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(68), LinearLayout.LayoutParams.MATCH_PARENT));
            // Starts with an empty grid: a null update gives no keys, only the four blank rows.
            showCandidates(keyboardPanelView, candidateGrid, null);
            KeyboardViewFactory kit = keyboardPanelView.getKit$app();
            KeyboardViewFactory kit2 = keyboardPanelView.getKit$app();
            String splitLabel = keyboardPanelView.getContext().getString(R.string.kb_t9_split);
            splitLabel.getClass();
            // Three rows of digit keys, then a row with a space key of weight 2 beside a '0' key
            // of weight 1.
            LinearLayout digitPad = kit.createColumn(kit2.createWeightedRow(new View[]{createT9Key('1', keyboardPanelView, splitLabel), createT9Key('2', keyboardPanelView, "ABC"), createT9Key('3', keyboardPanelView, "DEF")}, 4), keyboardPanelView.getKit$app().createWeightedRow(new View[]{createT9Key('4', keyboardPanelView, "GHI"), createT9Key('5', keyboardPanelView, "JKL"), createT9Key('6', keyboardPanelView, "MNO")}, 4), keyboardPanelView.getKit$app().createWeightedRow(new View[]{createT9Key('7', keyboardPanelView, "PQRS"), createT9Key('8', keyboardPanelView, "TUV"), createT9Key('9', keyboardPanelView, "WXYZ")}, 4), keyboardPanelView.getKit$app().createWeightedRow(new View[]{keyboardPanelView.getKit$app().createSpaceKey(2.0f, new ClickHandler(keyboardPanelView, (byte) 16), new KeyActionHandler(keyboardPanelView, (byte) 26), null), keyboardPanelView.getKit$app().createTextKey("0", 1.0f, 20.0f, new ClickHandler(keyboardPanelView, (byte) 17))}, 4));
            LinearLayout sideColumn = new LinearLayout(keyboardPanelView.getContext());
            sideColumn.setOrientation(LinearLayout.VERTICAL);
            // Backspace and reset each take one key height and enter takes two, so the side column
            // spans four key heights.
            sideColumn.addView(keyboardPanelView.getKit$app().createWeightedRow(new View[]{keyboardPanelView.getKit$app().createBackspaceKey(1.0f, new KeyActionHandler(keyboardPanelView, (byte) 27), new KeyActionHandler(keyboardPanelView, (byte) 28))}, 4), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight)));
            sideColumn.addView(keyboardPanelView.getKit$app().createWeightedRow(new View[]{keyboardPanelView.createResetKey(1.0f)}, 4), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight)));
            sideColumn.addView(keyboardPanelView.getKit$app().createWeightedRow(new View[]{keyboardPanelView.createEnterKey(1.0f)}, 4), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight * 2)));
            ClickHandler clickHandler = new ClickHandler(keyboardPanelView, (byte) 18);
            LinearLayout keyBlock = new LinearLayout(keyboardPanelView.getContext());
            // The digit pad and side column split the width 3 : 1.
            keyBlock.addView(digitPad, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));
            keyBlock.addView(sideColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            return buildWideLayout(keyboardPanelView, "123", clickHandler, candidatePanel, keyBlock);
        }
        LinearLayout keyBlock = new LinearLayout(keyboardPanelView.getContext());
        keyBlock.setOrientation(LinearLayout.VERTICAL);
        KeyboardViewFactory kit3 = keyboardPanelView.getKit$app();
        String splitLabel = keyboardPanelView.getContext().getString(R.string.kb_t9_split);
        splitLabel.getClass();
        // Each compact row holds three T9 keys (weight 1.6 from createT9Key) and one 1.2-weight
        // key; height 0 with weight 1 gives the three rows equal shares of keyBlock.
        keyBlock.addView(kit3.createWeightedRow(new View[]{createT9Key('1', keyboardPanelView, splitLabel), createT9Key('2', keyboardPanelView, "ABC"), createT9Key('3', keyboardPanelView, "DEF"), keyboardPanelView.getKit$app().createBackspaceKey(1.2f, new ImeDispatcher(keyboardPanelView, (byte) 1), new ImeDispatcher(keyboardPanelView, (byte) 2))}, 2), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        keyBlock.addView(keyboardPanelView.getKit$app().createWeightedRow(new View[]{createT9Key('4', keyboardPanelView, "GHI"), createT9Key('5', keyboardPanelView, "JKL"), createT9Key('6', keyboardPanelView, "MNO"), keyboardPanelView.createResetKey(1.2f)}, 2), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        KeyboardViewFactory kit4 = keyboardPanelView.getKit$app();
        KeyView key7 = createT9Key('7', keyboardPanelView, "PQRS");
        KeyView key8 = createT9Key('8', keyboardPanelView, "TUV");
        KeyView key9 = createT9Key('9', keyboardPanelView, "WXYZ");
        // This key takes its two values from KaomojiValueProvider and its action from an
        // ImeDispatcher, like the backspace key above, instead of a fixed digit.
        KeyView zeroKey = KeyboardViewFactory.createKey(keyboardPanelView.getKit$app(), new KaomojiValueProvider((byte) 13), new KaomojiValueProvider((byte) 14), new KeyActionHandler(keyboardPanelView, (byte) 29), null, null, null, null, new ImeDispatcher(keyboardPanelView, (byte) 0), 496);
        // Weight 1.2, the same as the backspace and reset keys in the rows above.
        zeroKey.setTag(R.id.key_weight, Float.valueOf(1.2f));
        // The key's label is its first child; getClass() throws if it is null, and the cast
        // requires a TextView.
        View childAt = zeroKey.getChildAt(0);
        childAt.getClass();
        ((TextView) childAt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        keyBlock.addView(kit4.createWeightedRow(new View[]{key7, key8, key9, zeroKey}, 2), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        FrameLayout symbolColumn = new FrameLayout(keyboardPanelView.getContext());
        symbolColumn.setBackground(keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 8));
        keyboardPanelView.setT9Column$app(symbolColumn);
        refreshT9Column(keyboardPanelView);
        LinearLayout mainRow = new LinearLayout(keyboardPanelView.getContext());
        FrameLayout columnFrame = new FrameLayout(mainRow.getContext());
        columnFrame.setPadding(keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(2), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(2));
        columnFrame.addView(symbolColumn, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The symbol column and the key block split the row 1.2 : 6.
        mainRow.addView(columnFrame, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f));
        mainRow.addView(keyBlock, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 6.0f));
        LinearLayout keyboard = new LinearLayout(keyboardPanelView.getContext());
        keyboard.setOrientation(LinearLayout.VERTICAL);
        // The main row is three key heights tall, one per key row, and the bottom row below adds
        // one more.
        keyboard.addView(mainRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight * 3)));
        KeyboardViewFactory kit5 = keyboardPanelView.getKit$app();
        KeyboardViewFactory kit6 = keyboardPanelView.getKit$app();
        String symbolsLabel = keyboard.getContext().getString(R.string.kb_t9_symbols);
        symbolsLabel.getClass();
        FrameLayout symbolsKey = kit6.createTextKey(symbolsLabel, 1.2f, 16.0f, new ClickHandler(keyboardPanelView, (byte) 20));
        FrameLayout numbersKey = keyboardPanelView.getKit$app().createTextKey("123", 0.85f, 15.0f, new ClickHandler(keyboardPanelView, (byte) 21));
        View emojiKey = keyboardPanelView.getKit$app().createIconButton(R.drawable.ic_kb_emoji, 0.85f, new ClickHandler(keyboardPanelView, (byte) 22));
        emojiKey.setContentDescription(emojiKey.getContext().getString(R.string.kb_emoji));
        // The weights here total 7.2 (1.2 + 0.85 + 0.85 + 2.25 + 0.85 + 1.2), the same as
        // mainRow's 1.2 + 6.0.
        keyboard.addView(kit5.createWeightedRow(new View[]{symbolsKey, numbersKey, emojiKey, keyboardPanelView.getKit$app().createSpaceKey(2.25f, new ClickHandler(keyboardPanelView, (byte) 23), new ImeDispatcher(keyboardPanelView, (byte) 3), null), keyboardPanelView.createLangKey(0.85f), keyboardPanelView.createEnterKey(1.2f)}, 2), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight)));
        return keyboard;
    }

    /**
     * Launches MainActivity with the extra route=symbols; FLAG_ACTIVITY_CLEAR_TOP closes the
     * activities above an existing MainActivity in its task instead of stacking another copy.
     */
    public static final void openSymbolSettings(KeyboardPanelView keyboardPanelView) {
        // NEW_TASK is required when starting an activity from a non-Activity
        // context.
        keyboardPanelView.getContext().startActivity(new Intent(keyboardPanelView.getContext(), (MainActivity.class)).putExtra("route", "symbols").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Refills the symbol column. Pending T9 choices take priority, then the saved symbol list,
     * then the vault's full-width punctuation.
     */
    public static final void refreshT9Column(KeyboardPanelView keyboardPanelView) {
        FrameLayout t9Column = keyboardPanelView.getT9Column$app();
        // Nothing to fill before buildT9Keyboard has registered a column.
        if (t9Column == null) {
            return;
        }
        List<String> t9Choices = keyboardPanelView.getT9Choices$app();
        // T9 choices are shown without the add row and with their own click handler.
        if (t9Choices != null) {
            buildSymbolColumn(keyboardPanelView, t9Column, t9Choices, false, new KeyActionHandler(keyboardPanelView, (byte) 21));
            return;
        }
        Vault vault = Vault.INSTANCE;
        List symbols = vault.loadStringList("t9Symbols");
        // Only a null result falls back to fullWidthPunctuation; an empty saved list is used as
        // is, which leaves just the add row.
        if (symbols == null) {
            symbols = vault.fullWidthPunctuation;
        }
        buildSymbolColumn(keyboardPanelView, t9Column, symbols, true, new KeyActionHandler(keyboardPanelView, (byte) 22));
    }

    public static final KeyView createT9Key(char digit, KeyboardPanelView keyboardPanelView, String letters) {
        List popupChoices;
        // The '1' key pops up the fixed symbolChars; other digits list their letters.
        if (digit == '1') {
            popupChoices = symbolChars;
        } else {
            ArrayList upperLetters = new ArrayList(letters.length());
            for (int i = 0; i < letters.length(); i++) {
                upperLetters.add(String.valueOf(letters.charAt(i)));
            }
            String digitText = String.valueOf(digit);
            // For '2' with "ABC" the popup order is A, B, C, 2, a, b, c: uppercase, then the
            // digit, then lowercase.
            ArrayList lettersAndDigit = CollectionOps.plusElement(upperLetters, digitText);
            // Locale.ROOT keeps the lowercasing free of locale rules, such as Turkish dotted and
            // dotless i.
            String lowerLetters = letters.toLowerCase(Locale.ROOT);
            lowerLetters.getClass();
            ArrayList lowerLetterList = new ArrayList(lowerLetters.length());
            for (int i = 0; i < lowerLetters.length(); i++) {
                lowerLetterList.add(String.valueOf(lowerLetters.charAt(i)));
            }
            popupChoices = CollectionOps.plus(lettersAndDigit, lowerLetterList);
        }
        KeyView key = KeyboardViewFactory.createKey(keyboardPanelView.getKit$app(), new KeyLabel(letters, (byte) 0), () -> String.valueOf(digit), new KeyActionHandler(keyboardPanelView, (byte) 23), null, new KeyPopup(popupChoices, digit, (byte) 3), new KeyActionHandler(keyboardPanelView, (byte) 24), new KeyActionHandler(keyboardPanelView, (byte) 25), new KeyTouch(digit, keyboardPanelView, letters), 16);
        // Weight 1.6, larger than the 1.2 side keys in the compact rows.
        key.setTag(R.id.key_weight, Float.valueOf(1.6f));
        View childAt = key.getChildAt(0);
        childAt.getClass();
        TextView label = (TextView) childAt;
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
        // The label is fixed at 15.5sp on a single line with wide letter spacing, so letter groups
        // like "PQRS" stay on one line.
        label.setLetterSpacing(0.077419356f);
        label.setSingleLine(true);
        // Only split layouts attach a layout listener that gets both the label and its letters.
        if (keyboardPanelView.getSplit$app()) {
            label.addOnLayoutChangeListener(new KeyLayoutListener(label, letters));
        }
        return key;
    }

    /**
     * Weights across the row add up to 100. Not split (modeColumnWeight = 10.3): 10.3 + 48.5 + 41.2. Split (modeColumnWeight =
     * 7.3): 7.3 + 31.4 + a 32.1 spacer + 29.2.
     */
    public static final LinearLayout buildWideLayout(KeyboardPanelView keyboardPanelView, String modeLabel, Action clickHandler, ViewGroup candidatePanel, LinearLayout keyBlock) {
        // The mode column is narrower in split mode so the two halves fit.
        float modeColumnWeight = keyboardPanelView.getSplit$app() ? 7.3f : 10.3f;
        KeyboardViewFactory kit = keyboardPanelView.getKit$app();
        LinearLayout modeRow = keyboardPanelView.getKit$app().createWeightedRow(new View[]{keyboardPanelView.getKit$app().createTextKey(modeLabel, 1.0f, 15.0f, clickHandler)}, 4);
        KeyboardViewFactory kit2 = keyboardPanelView.getKit$app();
        KeyboardViewFactory kit3 = keyboardPanelView.getKit$app();
        String symbolsLabel = keyboardPanelView.getContext().getString(R.string.kb_t9_symbols);
        symbolsLabel.getClass();
        LinearLayout symbolsRow = kit2.createWeightedRow(new View[]{kit3.createTextKey(symbolsLabel, 1.0f, 16.0f, new ClickHandler(keyboardPanelView, (byte) 13))}, 4);
        LinearLayout langRow = keyboardPanelView.getKit$app().createWeightedRow(new View[]{keyboardPanelView.createLangKey(1.0f)}, 4);
        KeyboardViewFactory kit4 = keyboardPanelView.getKit$app();
        View emojiKey = keyboardPanelView.getKit$app().createIconButton(R.drawable.ic_kb_emoji, 1.0f, new ClickHandler(keyboardPanelView, (byte) 14));
        emojiKey.setContentDescription(emojiKey.getContext().getString(R.string.kb_emoji));
        LinearLayout modeColumn = kit.createColumn(modeRow, symbolsRow, langRow, kit4.createWeightedRow(new View[]{emojiKey}, 4));
        // Not split: 100 − 5 × 10.3 = 48.5; split mode uses a fixed 31.4 instead.
        float columnWeight = keyboardPanelView.getSplit$app() ? 31.4f : 100.0f - (5.0f * modeColumnWeight);
        candidatePanel.setBackground(keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 8));
        // Clipping to the rounded background keeps the grid's rows inside its corners.
        candidatePanel.setClipToOutline(true);
        candidatePanel.setTag(R.id.key_weight, Float.valueOf(columnWeight));
        LinearLayout row = new LinearLayout(keyboardPanelView.getContext());
        row.addView(modeColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, modeColumnWeight));
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, columnWeight);
        // The candidate panel has 3dp margins on each side and 4dp above and below.
        marginLayoutParams.setMargins(keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(4), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(4));
        row.addView(candidatePanel, marginLayoutParams);
        if (keyboardPanelView.getSplit$app()) {
            // The spacer sits between the candidate panel and the key block, opening the gap
            // between the split halves.
            row.addView(new View(row.getContext()), new LinearLayout.LayoutParams(0, 1, (100.0f - (5.0f * modeColumnWeight)) - columnWeight));
        }
        // The key block weighs four mode-column widths: 41.2 when not split, 29.2 when split.
        row.addView(keyBlock, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, modeColumnWeight * 4.0f));
        return row;
    }

}
