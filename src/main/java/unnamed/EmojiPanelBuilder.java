/*
 * Builds the emoji and kaomoji keyboard panel as a single vertical view tree with three parts. The
 * top is a 44dp header with back, tab and search controls. The middle is a scrolling grid of emoji
 * or kaomoji cells. The bottom is a 44dp strip of category tabs that scrolls sideways.
 * createEmojiPanel reads the mode and the current pages from the KeyboardPanelView and writes a
 * corrected page back when the stored one cannot be shown. It uses the three helpers at the end
 * for tabs, category buttons and the usable width. Every click goes to a listener object that
 * holds the panel view and an index, text or action, so the panel view itself reacts to the tap.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EmojiPanelBuilder {
    /**
     * Title string resources in category order. The title at position i belongs to emoji page i +
     * 1, because page 0 is the recent list. Page i + 1 also reads entry i of EmojiPages.pages, so
     * this list and that one line up by position.
     */
    public static final List categoryTitleRes = ArrayUtils.asList(new Integer[]{R.string.kb_emoji_smileys, R.string.kb_emoji_gestures, R.string.kb_emoji_animals, R.string.kb_emoji_food, R.string.kb_emoji_activities, R.string.kb_emoji_objects, R.string.kb_emoji_symbols});

    /**
     * Returns a new panel on each call and may change the panel view's state: emojiPage becomes 1
     * when the recent list is empty, and kaomojiPage becomes 0 when it is out of range. Header and
     * footer are 44dp each, and the grid takes the rest of panelHeight. With keyHeight 40 the
     * whole panel is dpToPx(206), and the grid gets dpToPx(206) minus dpToPx(88).
     */
    public static final LinearLayout createEmojiPanel(KeyboardPanelView keyboardPanelView) {
        boolean kaomojiMode;
        // Kaomoji mode needs both emoji tab 1 and an open EmojiDatabase. A stored tab of 1 while
        // the database is closed therefore falls back to the emoji grid.
        if (keyboardPanelView.getEmojiTab$app() == 1) {
            kaomojiMode = EmojiDatabase.isOpen();
        } else {
            kaomojiMode = false;
        }
        // Without recent emojis the recent page is hidden, so fall back to the first category
        if (keyboardPanelView.getEmojiPage$app() == 0 && Vault.getRecentEmojis().isEmpty()) {
            keyboardPanelView.setEmojiPage$app(1);
        }
        LinearLayout header = new LinearLayout(keyboardPanelView.getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(keyboardPanelView.getKit$app().dpToPx(2), 0, keyboardPanelView.getKit$app().dpToPx(2), 0);
        // Header order from left to right is back button, Emoji tab, optional kaomoji tab,
        // flexible spacer, search button.
        header.addView(KeyboardViewFactory.createImageButton(keyboardPanelView.getKit$app(), R.drawable.ic_kb_chevron_left, R.string.kb_panel_back, keyboardPanelView.getKit$app().theme.primaryText, new KeyActionTask(keyboardPanelView, (byte) 6), 8));
        header.addView(createTopTab(keyboardPanelView, "Emoji", !kaomojiMode, new KeyActionTask(keyboardPanelView, (byte) 7)));
        // The kaomoji tab is only offered under the same condition that kaomojiMode requires, so
        // its highlight and its existence stay consistent.
        if (EmojiDatabase.isOpen()) {
            String kaomojiLabel = header.getContext().getString(R.string.kb_kaomoji);
            header.addView(createTopTab(keyboardPanelView, kaomojiLabel, kaomojiMode, new KeyActionTask(keyboardPanelView, (byte) 8)));
        }
        // A zero-width view with weight 1 takes all leftover width, which pushes the search button
        // to the end of the header.
        header.addView(new View(header.getContext()), new LinearLayout.LayoutParams(0, 1, 1.0f));
        header.addView(KeyboardViewFactory.createImageButton(keyboardPanelView.getKit$app(), R.drawable.ic_kb_search, R.string.kb_emoji_search, keyboardPanelView.getKit$app().theme.primaryText, new KeyActionTask(keyboardPanelView, (byte) 9), 8));
        LinearLayout categoryRow = new LinearLayout(keyboardPanelView.getContext());
        categoryRow.setGravity(Gravity.CENTER_VERTICAL);
        categoryRow.setPadding(keyboardPanelView.getKit$app().dpToPx(3), 0, keyboardPanelView.getKit$app().dpToPx(3), 0);
        // Holds the tab of the current page so the strip can scroll to it
        SelectedHolder selectedView = new SelectedHolder();
        if (kaomojiMode) {
            int index = 0;
            // Each FieldKey here is used as a pair: first is the category name shown on the tab,
            // and second is the list of kaomoji strings for the grid below.
            for (FieldKey category : (List<FieldKey>) EmojiDatabase.lazyWordIndex.getValue()) {
                int nextIndex = index + 1;
                // The check can only fail once the counter has wrapped past Integer.MAX_VALUE, and
                // then it throws.
                if (index < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                // This compares against kaomojiPage before it is reset further down. On the build
                // that performs the reset, an out-of-range page highlights no tab and leaves
                // selectedView empty.
                TextView categoryButton = createCategoryButton(keyboardPanelView, (String) category.first, index == keyboardPanelView.getKaomojiPage$app(), new PageClickListener(keyboardPanelView, index, (byte) 1));
                if (index == keyboardPanelView.getKaomojiPage$app()) {
                    selectedView.value = categoryButton;
                }
                categoryRow.addView(categoryButton);
                index = nextIndex;
            }
        } else {
            // The recent tab exists only when there are recent emojis. Together with the reset
            // above, emojiPage 0 is only ever shown with a non-empty list.
            if (!Vault.getRecentEmojis().isEmpty()) {
                FrameLayout recentTab = new FrameLayout(keyboardPanelView.getContext());
                // The selected tab gets a filled rounded surface background. The others get a
                // state drawable with color 0, so only their press feedback is visible.
                recentTab.setBackground(keyboardPanelView.getEmojiPage$app() == 0 ? keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 8) : keyboardPanelView.getKit$app().createStateDrawable(0, 8));
                recentTab.setContentDescription(recentTab.getContext().getString(R.string.kb_emoji_recent));
                recentTab.addView(keyboardPanelView.getKit$app().createIcon(R.drawable.ic_kb_recent, keyboardPanelView.getKit$app().theme.primaryText, 20), new FrameLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(20), keyboardPanelView.getKit$app().dpToPx(20), Gravity.CENTER));
                recentTab.setOnClickListener(new KeyActionListener(keyboardPanelView, (byte) 0));
                if (keyboardPanelView.getEmojiPage$app() == 0) {
                    selectedView.value = recentTab;
                }
                // 52 by 38 dp matches the minimum width and the height that createCategoryButton
                // gives the text tabs, so the strip looks even.
                categoryRow.addView(recentTab, new LinearLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(52), keyboardPanelView.getKit$app().dpToPx(38)));
            }
            int index = 0;
            for (Object title : categoryTitleRes) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                int titleRes = ((Number) title).intValue();
                String titleText = keyboardPanelView.getContext().getString(titleRes);
                // Page numbers are shifted by one because of the recent page. The title at index 2
                // is highlighted when emojiPage is 3, and that page reads EmojiPages.pages entry
                // 2.
                TextView categoryButton = createCategoryButton(keyboardPanelView, titleText, keyboardPanelView.getEmojiPage$app() == index + 1, new PageClickListener(keyboardPanelView, index, (byte) 2));
                if (keyboardPanelView.getEmojiPage$app() == index + 1) {
                    selectedView.value = categoryButton;
                }
                categoryRow.addView(categoryButton);
                index = nextIndex;
            }
        }
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(keyboardPanelView.getContext());
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.addView(categoryRow);
        // post defers the runnable until the strip has been attached and laid out, when tab
        // positions are known. The holder is filled before that point, or stays empty when no tab
        // matches.
        horizontalScrollView.post(new DispatchRunnable(selectedView, horizontalScrollView, (byte) 17));
        // Total panel height is four key rows plus 46dp. For example, keyHeight 40 gives
        // dpToPx(206).
        int panelHeight = keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight * 4 + 46);
        LinearLayout panel = new LinearLayout(keyboardPanelView.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(44)));
        // Disabling clipping here and on gridFrame lets the backspace key draw outside gridFrame's
        // bounds, along with its elevation shadow. The key's negative end margin depends on this.
        panel.setClipChildren(false);
        FrameLayout gridFrame = new FrameLayout(panel.getContext());
        gridFrame.setClipChildren(false);
        ScrollView scrollView = new ScrollView(gridFrame.getContext());
        LinearLayout grid;
        if (kaomojiMode) {
            List categories = (List) EmojiDatabase.lazyWordIndex.getValue();
            int size = categories.size();
            int page = keyboardPanelView.getKaomojiPage$app();
            // With an empty category list any page is out of range. The page is still set to 0,
            // getOrNull then returns null, and the grid falls back to EmptyItems with no rows.
            if (page < 0 || page >= size) {
                keyboardPanelView.setKaomojiPage$app(0);
            }
            // Column width example: 1000px of usable width with 5 columns gives 200px per column.
            int columns = keyboardPanelView.getWide$app() ? 8 : 5;
            float width = availableWidth(keyboardPanelView);
            float columnCount = columns;
            float columnWidth = width / columnCount;
            // This view is never added to the layout. It only supplies a Paint at the cells' 15sp
            // size, so the measured widths match the drawn text.
            TextView textView = new TextView(keyboardPanelView.getContext());
            textView.setTextSize(15.0f);
            Paint paint = textView.getPaint();
            FieldKey category = (FieldKey) CollectionOps.getOrNull(keyboardPanelView.getKaomojiPage$app(), categories);
            Iterable categoryItems = category != null ? (List) category.second : null;
            Iterable kaomojis = categoryItems == null ? EmptyItems.INSTANCE : categoryItems;
            ArrayList rows = new ArrayList();
            ArrayList currentRow = new ArrayList();
            int usedColumns = 0;
            for (String kaomoji : (Iterable<String>) kaomojis) {
                // Kaomoji too wide for one cell take two cells
                int span = Math.min(paint.measureText(kaomoji) + keyboardPanelView.getKit$app().dpToPx(14) > columnWidth - keyboardPanelView.getKit$app().dpToPx(6) ? 2 : 1, columns);
                // When the next item does not fit in what is left of the row, the current row is
                // closed and the item starts a fresh row. Because span never exceeds columns, this
                // never fires on an empty row.
                if (usedColumns + span > columns) {
                    FieldKey lastCell = (FieldKey) CollectionOps.lastOrNull(currentRow);
                    if (lastCell != null) {
                        currentRow.add(new FieldKey(lastCell.first, ((Number) lastCell.second).intValue() + columns - usedColumns));
                    }
                    rows.add(currentRow);
                    currentRow = new ArrayList();
                    usedColumns = 0;
                }
                currentRow.add(new FieldKey(kaomoji, span));
                usedColumns += span;
            }
            // This flushes the last, partly filled row, which the loop itself never adds.
            if (!currentRow.isEmpty()) {
                rows.add(currentRow);
            }
            grid = new LinearLayout(keyboardPanelView.getContext());
            grid.setOrientation(LinearLayout.VERTICAL);
            grid.setPadding(keyboardPanelView.getKit$app().dpToPx(1), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(1), keyboardPanelView.getKit$app().dpToPx(4));
            for (Object row : rows) {
                LinearLayout rowLayout = new LinearLayout(keyboardPanelView.getContext());
                // With the weight sum fixed at the column count and each cell weighted by its
                // span, a span-2 cell is exactly two columns wide. A short last row leaves blank
                // space at its end instead of stretching its cells.
                rowLayout.setWeightSum(columnCount);
                for (FieldKey cell : (List<FieldKey>) row) {
                    String kaomoji = (String) cell.first;
                    int cellSpan = ((Number) cell.second).intValue();
                    TextView cellView = new TextView(rowLayout.getContext());
                    cellView.setText(kaomoji);
                    cellView.setTextSize(15.0f);
                    cellView.setGravity(Gravity.CENTER);
                    cellView.setSingleLine(true);
                    cellView.setEllipsize(TextUtils.TruncateAt.END);
                    cellView.setTextColor(keyboardPanelView.getKit$app().theme.primaryText);
                    cellView.setPadding(keyboardPanelView.getKit$app().dpToPx(4), 0, keyboardPanelView.getKit$app().dpToPx(4), 0);
                    cellView.setBackground(keyboardPanelView.getKit$app().createStateDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 6));
                    cellView.setOnClickListener(new TextClickListener(keyboardPanelView, kaomoji, (byte) 1));
                    // Zero width plus a weight lets LinearLayout split the row width by span. The
                    // 3dp margins on every side put 6dp between neighbouring cells.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, keyboardPanelView.getKit$app().dpToPx(40), cellSpan);
                    layoutParams.setMargins(keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(3));
                    rowLayout.addView(cellView, layoutParams);
                }
                grid.addView(rowLayout);
            }
        } else {
            List emojis;
            // Page 0 shows the recent list. Other pages read EmojiPages.pages at page − 1, clamped
            // into range, so a too-large page shows the last category instead of throwing. With 7
            // pages, page 20 gives index 19, which is clamped to 6. The clamped page is not
            // written back, so no tab is highlighted in that case.
            if (keyboardPanelView.getEmojiPage$app() == 0) {
                emojis = Vault.getRecentEmojis();
            } else {
                ArrayList pages = EmojiPages.pages;
                int index = keyboardPanelView.getEmojiPage$app() - 1;
                emojis = (List) ((FieldKey) pages.get(MathUtils.clamp(index, 0, pages.size() - 1))).second;
            }
            // Narrow layouts always use 9 columns. Wide layouts fit as many 48dp cells as possible
            // but never fewer than 9. At 2 px per dp, 1200px gives 12 per row, while 800px gives
            // 8, which is raised to 9.
            int perRow = keyboardPanelView.getWide$app() ? Math.max((int) (availableWidth(keyboardPanelView) / keyboardPanelView.getKit$app().dpToPx(48)), 9) : 9;
            // The copy keeps the inserted null out of the recent list and out of the page data.
            ArrayList mutableList = new ArrayList(emojis);
            // Blank cell under the floating backspace key at the end of the first row
            mutableList.add(Math.min(perRow - 1, mutableList.size()), null);
            grid = new LinearLayout(keyboardPanelView.getContext());
            grid.setOrientation(LinearLayout.VERTICAL);
            grid.setPadding(0, keyboardPanelView.getKit$app().dpToPx(2), 0, keyboardPanelView.getKit$app().dpToPx(4));
            // chunked splits the list into rows of perRow, and only the last row can be shorter.
            ArrayList rows = CollectionOps.chunked(mutableList, perRow);
            for (Object row : rows) {
                List<String> rowEmojis = (List<String>) row;
                LinearLayout rowLayout = new LinearLayout(keyboardPanelView.getContext());
                for (String emoji : rowEmojis) {
                    View cell;
                    // The null placeholder becomes a plain view with the same weight, so it keeps
                    // its column free for the backspace key.
                    if (emoji == null) {
                        cell = new View(rowLayout.getContext());
                    } else {
                        TextView textView = new TextView(rowLayout.getContext());
                        textView.setText(emoji);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(26.0f);
                        textView.setSingleLine(true);
                        textView.setBackground(keyboardPanelView.getKit$app().createStateDrawable(0, 10));
                        textView.setOnClickListener(new TextClickListener(keyboardPanelView, emoji, (byte) 0));
                        cell = textView;
                    }
                    rowLayout.addView(cell, new LinearLayout.LayoutParams(0, keyboardPanelView.getKit$app().dpToPx(46), 1.0f));
                }
                // Example: 20 emojis plus the null make 21 cells, which at 9 per row give rows of
                // 9, 9 and 3. The last row gets 6 one-pixel fillers, so its cells keep the same
                // width as the full rows.
                int emptyCells = perRow - rowEmojis.size();
                for (int i = 0; i < emptyCells; i++) {
                    rowLayout.addView(new View(rowLayout.getContext()), new LinearLayout.LayoutParams(0, 1, 1.0f));
                }
                grid.addView(rowLayout);
            }
        }
        scrollView.addView(grid);
        ViewGroup scrollFrame = new FrameLayout(keyboardPanelView.getContext());
        scrollFrame.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        gridFrame.addView(scrollFrame);
        // Only the emoji grid reserves a blank cell, so the floating backspace key is added only
        // in emoji mode.
        if (!kaomojiMode) {
            View backspaceKey = keyboardPanelView.getKit$app().createBackspaceKey(1.0f, new KeyActionHandler(keyboardPanelView, (byte) 1), new KeyActionHandler(keyboardPanelView, (byte) 2));
            float cornerRadius = keyboardPanelView.getKit$app().dpToPxFloat(15.0f);
            StateListDrawable keyBackground = new StateListDrawable();
            int[] pressedState = {android.R.attr.state_pressed};
            int pressedColor = keyboardPanelView.getKit$app().theme.pressedColor;
            GradientDrawable pressedBackground = new GradientDrawable();
            pressedBackground.setColor(pressedColor);
            // GradientDrawable radii come in x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Only the left corners are rounded, so the key looks
            // attached to the right edge.
            pressedBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius});
            // The pressed state is added before the empty state set. StateListDrawable uses the
            // first match, and the empty set matches every state, so reversing the order would
            // hide the pressed color.
            keyBackground.addState(pressedState, pressedBackground);
            int[] defaultState = new int[0];
            int surfaceColor = keyboardPanelView.getKit$app().theme.surfaceColor;
            GradientDrawable normalBackground = new GradientDrawable();
            normalBackground.setColor(surfaceColor);
            normalBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius});
            keyBackground.addState(defaultState, normalBackground);
            backspaceKey.setBackground(keyBackground);
            backspaceKey.setElevation(keyboardPanelView.getKit$app().dpToPxFloat(1.5f));
            // Gravity.TOP | Gravity.END places the key over the blank cell left at
            // the end of the first emoji row.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(46), keyboardPanelView.getKit$app().dpToPx(30), Gravity.TOP | Gravity.END);
            layoutParams.topMargin = keyboardPanelView.getKit$app().dpToPxFloat(10.0f);
            // The negative end margin moves the key 4dp past gridFrame's end edge. It stays
            // visible only because clipping is turned off above.
            layoutParams.setMarginEnd(-keyboardPanelView.getKit$app().dpToPx(4));
            gridFrame.addView(backspaceKey, layoutParams);
        }
        // The grid gets the panel height minus 88dp, which is the 44dp header plus the 44dp
        // footer.
        panel.addView(gridFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panelHeight - keyboardPanelView.getKit$app().dpToPx(88)));
        ViewGroup footer = new FrameLayout(keyboardPanelView.getContext());
        footer.addView(horizontalScrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        panel.addView(footer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(44)));
        return panel;
    }

    /**
     * Builds a header tab: 17sp text, bold and in the accent color when selected, with a 22 by 3
     * dp accent bar 4dp above the bottom. Clicks go through ActionClickListener with the given
     * action.
     */
    public static final FrameLayout createTopTab(KeyboardPanelView keyboardPanelView, String label, boolean selected, Action action) {
        FrameLayout tab = new FrameLayout(keyboardPanelView.getContext());
        TextView textView = new TextView(tab.getContext());
        textView.setText(label);
        textView.setTextSize(17.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        KeyboardViewFactory kit = keyboardPanelView.getKit$app();
        textView.setTextColor(selected ? kit.theme.accent : kit.theme.primaryText);
        textView.setPadding(keyboardPanelView.getKit$app().dpToPx(10), 0, keyboardPanelView.getKit$app().dpToPx(10), 0);
        tab.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (selected) {
            View underline = new View(tab.getContext());
            underline.setBackground(keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.accent, 2));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(22), keyboardPanelView.getKit$app().dpToPx(3), 81);
            layoutParams.bottomMargin = keyboardPanelView.getKit$app().dpToPx(4);
            tab.addView(underline, layoutParams);
        }
        tab.setOnClickListener(new ActionClickListener(keyboardPanelView, action, (byte) 1));
        // Setting the layout params here matters because the header adds the tab without params,
        // so addView keeps these wrap-width, full-height params.
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return tab;
    }

    /**
     * Wide layouts use the keys' width. Otherwise the screen width minus 8dp is used, so 1080px at
     * 2 px per dp gives 1064.
     */
    public static final float availableWidth(KeyboardPanelView keyboardPanelView) {
        if (keyboardPanelView.getWide$app()) {
            return keyboardPanelView.getKeysWidth$app();
        }
        return (float) keyboardPanelView.getResources().getDisplayMetrics().widthPixels - keyboardPanelView.getKit$app().dpToPx(8);
    }

    public static final TextView createCategoryButton(KeyboardPanelView keyboardPanelView, String label, boolean selected, Action action) {
        TextView textView = new TextView(keyboardPanelView.getContext());
        textView.setText(label);
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextColor(keyboardPanelView.getKit$app().theme.primaryText);
        textView.setMinWidth(keyboardPanelView.getKit$app().dpToPx(52));
        textView.setPadding(keyboardPanelView.getKit$app().dpToPx(14), 0, keyboardPanelView.getKit$app().dpToPx(14), 0);
        textView.setBackground(selected ? keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 8) : keyboardPanelView.getKit$app().createStateDrawable(0, 8));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, keyboardPanelView.getKit$app().dpToPx(38));
        layoutParams.setMarginStart(keyboardPanelView.getKit$app().dpToPx(2));
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new ActionClickListener(keyboardPanelView, action, (byte) 0));
        return textView;
    }
}
