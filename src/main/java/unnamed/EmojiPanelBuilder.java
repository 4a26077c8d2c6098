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
     * Title i highlights when the emoji page is i + 1, which reads entry i of the emoji pages.
     * This list and those pages must therefore stay in the same order.
     */
    public static final List categoryTitleRes = ArrayUtils.asList(new Integer[]{R.string.kb_emoji_smileys, R.string.kb_emoji_gestures, R.string.kb_emoji_animals, R.string.kb_emoji_food, R.string.kb_emoji_activities, R.string.kb_emoji_objects, R.string.kb_emoji_symbols});

    public static final LinearLayout createEmojiPanel(KeyboardPanelView keyboardPanelView) {
        boolean kaomojiMode;
        // Kaomoji mode needs both the kaomoji tab and an open database. Otherwise the emoji grid
        // is shown even if the kaomoji tab was last chosen.
        if (keyboardPanelView.getEmojiTab$app() == 1) {
            kaomojiMode = EmojiDatabase.isOpen();
        } else {
            kaomojiMode = false;
        }
        // Without recent emojis the recent page is hidden, so fall back to the first category
        if (keyboardPanelView.getEmojiPage$app() == 0 && Vault.getRecentEmojis().isEmpty()) {
            keyboardPanelView.setEmojiPage$app(1);
        }
        LinearLayout linearLayout = new LinearLayout(keyboardPanelView.getContext());
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(keyboardPanelView.getKit$app().dpToPx(2), 0, keyboardPanelView.getKit$app().dpToPx(2), 0);
        linearLayout.addView(KeyboardViewFactory.createImageButton(keyboardPanelView.getKit$app(), R.drawable.ic_kb_chevron_left, R.string.kb_panel_back, keyboardPanelView.getKit$app().theme.primaryText, new KeyActionTask(keyboardPanelView, (byte) 6), 8));
        linearLayout.addView(createTopTab(keyboardPanelView, "Emoji", !kaomojiMode, new KeyActionTask(keyboardPanelView, (byte) 7)));
        // Without an open database there is no kaomoji tab to switch to.
        if (EmojiDatabase.isOpen()) {
            String string = linearLayout.getContext().getString(R.string.kb_kaomoji);
            linearLayout.addView(createTopTab(keyboardPanelView, string, kaomojiMode, new KeyActionTask(keyboardPanelView, (byte) 8)));
        }
        // This zero-width spacer with weight 1 pushes the search button to the far end.
        linearLayout.addView(new View(linearLayout.getContext()), new LinearLayout.LayoutParams(0, 1, 1.0f));
        linearLayout.addView(KeyboardViewFactory.createImageButton(keyboardPanelView.getKit$app(), R.drawable.ic_kb_search, R.string.kb_emoji_search, keyboardPanelView.getKit$app().theme.primaryText, new KeyActionTask(keyboardPanelView, (byte) 9), 8));
        LinearLayout linearLayout2 = new LinearLayout(keyboardPanelView.getContext());
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setPadding(keyboardPanelView.getKit$app().dpToPx(3), 0, keyboardPanelView.getKit$app().dpToPx(3), 0);
        // Holds the tab of the current page so the strip can scroll to it
        SelectedHolder selectedView = new SelectedHolder();
        if (kaomojiMode) {
            int i = 0;
            for (FieldKey fieldKey : (List<FieldKey>) EmojiDatabase.lazyWordIndex.getValue()) {
                int i2 = i + 1;
                // The index turns negative only after int overflow, which is reported instead of
                // producing a wrong page number.
                if (i < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                TextView createCategoryButton = createCategoryButton(keyboardPanelView, (String) fieldKey.first, i == keyboardPanelView.getKaomojiPage$app(), new PageClickListener(keyboardPanelView, i, (byte) 1));
                if (i == keyboardPanelView.getKaomojiPage$app()) {
                    selectedView.value = createCategoryButton;
                }
                linearLayout2.addView(createCategoryButton);
                i = i2;
            }
        } else {
            if (!Vault.getRecentEmojis().isEmpty()) {
                FrameLayout frameLayout = new FrameLayout(keyboardPanelView.getContext());
                // The current page gets a solid rounded background. Other tabs get a state
                // drawable that only shows on press.
                frameLayout.setBackground(keyboardPanelView.getEmojiPage$app() == 0 ? keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 8) : keyboardPanelView.getKit$app().createStateDrawable(0, 8));
                frameLayout.setContentDescription(frameLayout.getContext().getString(R.string.kb_emoji_recent));
                frameLayout.addView(keyboardPanelView.getKit$app().createIcon(R.drawable.ic_kb_recent, keyboardPanelView.getKit$app().theme.primaryText, 20), new FrameLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(20), keyboardPanelView.getKit$app().dpToPx(20), Gravity.CENTER));
                frameLayout.setOnClickListener(new KeyActionListener(keyboardPanelView, (byte) 0));
                if (keyboardPanelView.getEmojiPage$app() == 0) {
                    selectedView.value = frameLayout;
                }
                // 52dp by 38dp matches the minimum width and height of the category buttons, so
                // the recent tab lines up with them.
                linearLayout2.addView(frameLayout, new LinearLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(52), keyboardPanelView.getKit$app().dpToPx(38)));
            }
            int i3 = 0;
            for (Object obj : categoryTitleRes) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                int intValue = ((Number) obj).intValue();
                String string2 = keyboardPanelView.getContext().getString(intValue);
                // The listener gets the zero-based category index, while the selection check uses
                // the page number, which is one higher.
                TextView createCategoryButton2 = createCategoryButton(keyboardPanelView, string2, keyboardPanelView.getEmojiPage$app() == i3 + 1, new PageClickListener(keyboardPanelView, i3, (byte) 2));
                if (keyboardPanelView.getEmojiPage$app() == i3 + 1) {
                    selectedView.value = createCategoryButton2;
                }
                linearLayout2.addView(createCategoryButton2);
                i3 = i4;
            }
        }
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(keyboardPanelView.getContext());
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.addView(linearLayout2);
        // Posted rather than run now, so it runs on the UI thread after this method returns and
        // the strip is in a laid-out hierarchy.
        horizontalScrollView.post(new DispatchRunnable(selectedView, horizontalScrollView, (byte) 17));
        // keyHeight is in dp. This height is converted to px only once, after the arithmetic.
        int panelHeight = keyboardPanelView.getKit$app().dpToPx(keyboardPanelView.getKit$app().keyHeight * 4 + 46);
        LinearLayout linearLayout3 = new LinearLayout(keyboardPanelView.getContext());
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(44)));
        // Clipping stays off here and on the frame below so the backspace key's shadow and its
        // negative end margin can draw past the frame's edge.
        linearLayout3.setClipChildren(false);
        FrameLayout frameLayout2 = new FrameLayout(linearLayout3.getContext());
        frameLayout2.setClipChildren(false);
        ScrollView scrollView = new ScrollView(frameLayout2.getContext());
        LinearLayout linearLayout4;
        if (kaomojiMode) {
            List list = (List) EmojiDatabase.lazyWordIndex.getValue();
            int size = list.size();
            int page = keyboardPanelView.getKaomojiPage$app();
            // Resets a kaomoji page left over from a longer category list. The lookup below still
            // tolerates a bad index by falling back to no items.
            if (page < 0 || page >= size) {
                keyboardPanelView.setKaomojiPage$app(0);
            }
            int columns = keyboardPanelView.getWide$app() ? 8 : 5;
            float width = availableWidth(keyboardPanelView);
            float columnCount = columns;
            float columnWidth = width / columnCount;
            // This TextView only supplies a Paint at the cell text size. Keep 15sp in step with
            // the cells, or the span check measures the wrong width.
            TextView textView = new TextView(keyboardPanelView.getContext());
            textView.setTextSize(15.0f);
            Paint paint = textView.getPaint();
            FieldKey fieldKey2 = (FieldKey) CollectionOps.getOrNull(keyboardPanelView.getKaomojiPage$app(), list);
            Iterable iterable = fieldKey2 != null ? (List) fieldKey2.second : null;
            // A missing category shows an empty grid instead of failing.
            Iterable kaomojis = iterable == null ? EmptyItems.INSTANCE : iterable;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            int i6 = 0;
            for (String str2 : (Iterable<String>) kaomojis) {
                // Kaomoji too wide for one cell take two cells
                int span = Math.min(paint.measureText(str2) + keyboardPanelView.getKit$app().dpToPx(14) > columnWidth - keyboardPanelView.getKit$app().dpToPx(6) ? 2 : 1, columns);
                // An item that would push the row past the column count starts a new row.
                if (i6 + span > columns) {
                    FieldKey fieldKey3 = (FieldKey) CollectionOps.lastOrNull(arrayList2);
                    if (fieldKey3 != null) {
                        arrayList2.add(new FieldKey(fieldKey3.first, ((Number) fieldKey3.second).intValue() + columns - i6));
                    }
                    arrayList.add(arrayList2);
                    arrayList2 = new ArrayList();
                    i6 = 0;
                }
                arrayList2.add(new FieldKey(str2, span));
                i6 += span;
            }
            // Adds the final row, which is never closed by a row break.
            if (!arrayList2.isEmpty()) {
                arrayList.add(arrayList2);
            }
            linearLayout4 = new LinearLayout(keyboardPanelView.getContext());
            linearLayout4.setOrientation(LinearLayout.VERTICAL);
            linearLayout4.setPadding(keyboardPanelView.getKit$app().dpToPx(1), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(1), keyboardPanelView.getKit$app().dpToPx(4));
            for (Object row : arrayList) {
                LinearLayout linearLayout5 = new LinearLayout(keyboardPanelView.getContext());
                // The weight sum equals the column count, so each cell's weight is its span. A
                // short last row leaves empty space instead of stretching its cells.
                linearLayout5.setWeightSum(columnCount);
                for (FieldKey fieldKey4 : (List<FieldKey>) row) {
                    String str3 = (String) fieldKey4.first;
                    int intValue2 = ((Number) fieldKey4.second).intValue();
                    TextView textView2 = new TextView(linearLayout5.getContext());
                    textView2.setText(str3);
                    textView2.setTextSize(15.0f);
                    textView2.setGravity(Gravity.CENTER);
                    textView2.setSingleLine(true);
                    textView2.setEllipsize(TextUtils.TruncateAt.END);
                    textView2.setTextColor(keyboardPanelView.getKit$app().theme.primaryText);
                    textView2.setPadding(keyboardPanelView.getKit$app().dpToPx(4), 0, keyboardPanelView.getKit$app().dpToPx(4), 0);
                    textView2.setBackground(keyboardPanelView.getKit$app().createStateDrawable(keyboardPanelView.getKit$app().theme.surfaceColor, 6));
                    textView2.setOnClickListener(new TextClickListener(keyboardPanelView, str3, (byte) 1));
                    // The width is 0 so the weight alone decides it, spanning 1 or 2 columns.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, keyboardPanelView.getKit$app().dpToPx(40), intValue2);
                    layoutParams.setMargins(keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(3), keyboardPanelView.getKit$app().dpToPx(3));
                    linearLayout5.addView(textView2, layoutParams);
                }
                linearLayout4.addView(linearLayout5);
            }
        } else {
            List emojis;
            // Page 0 can only be reached with recent emojis present, because an empty recent list
            // moves the page to 1 above.
            if (keyboardPanelView.getEmojiPage$app() == 0) {
                emojis = Vault.getRecentEmojis();
            } else {
                ArrayList pages = EmojiPages.pages;
                // Page 0 is the recent list, so category pages are offset by one. The index is
                // clamped so an out-of-range page shows the nearest category.
                int index = keyboardPanelView.getEmojiPage$app() - 1;
                emojis = (List) ((FieldKey) pages.get(MathUtils.clamp(index, 0, pages.size() - 1))).second;
            }
            // Wide layouts fit one cell per 48dp but never fewer than 9. For example, 1200px at
            // 2px per dp gives 12 per row.
            int perRow = keyboardPanelView.getWide$app() ? Math.max((int) (availableWidth(keyboardPanelView) / keyboardPanelView.getKit$app().dpToPx(48)), 9) : 9;
            ArrayList mutableList = new ArrayList(emojis);
            // Blank cell under the floating backspace key at the end of the first row
            mutableList.add(Math.min(perRow - 1, mutableList.size()), null);
            linearLayout4 = new LinearLayout(keyboardPanelView.getContext());
            linearLayout4.setOrientation(LinearLayout.VERTICAL);
            linearLayout4.setPadding(0, keyboardPanelView.getKit$app().dpToPx(2), 0, keyboardPanelView.getKit$app().dpToPx(4));
            ArrayList rows = CollectionOps.chunked(mutableList, perRow);
            for (Object row : rows) {
                List<String> list2 = (List<String>) row;
                LinearLayout linearLayout5 = new LinearLayout(keyboardPanelView.getContext());
                for (String str2 : list2) {
                    View cell;
                    if (str2 == null) {
                        cell = new View(linearLayout5.getContext());
                    } else {
                        TextView textView = new TextView(linearLayout5.getContext());
                        textView.setText(str2);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(26.0f);
                        textView.setSingleLine(true);
                        textView.setBackground(keyboardPanelView.getKit$app().createStateDrawable(0, 10));
                        textView.setOnClickListener(new TextClickListener(keyboardPanelView, str2, (byte) 0));
                        cell = textView;
                    }
                    linearLayout5.addView(cell, new LinearLayout.LayoutParams(0, keyboardPanelView.getKit$app().dpToPx(46), 1.0f));
                }
                // Pads the last row with empty weighted views so its cells keep the same width as
                // those in full rows.
                int size = perRow - list2.size();
                for (int i6 = 0; i6 < size; i6++) {
                    linearLayout5.addView(new View(linearLayout5.getContext()), new LinearLayout.LayoutParams(0, 1, 1.0f));
                }
                linearLayout4.addView(linearLayout5);
            }
        }
        scrollView.addView(linearLayout4);
        ViewGroup frameLayout3 = new FrameLayout(keyboardPanelView.getContext());
        frameLayout3.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout2.addView(frameLayout3);
        // Only the emoji grid reserves a blank cell for the floating backspace key, so kaomoji
        // mode gets none.
        if (!kaomojiMode) {
            View createBackspaceKey = keyboardPanelView.getKit$app().createBackspaceKey(1.0f, new KeyActionHandler(keyboardPanelView, (byte) 1), new KeyActionHandler(keyboardPanelView, (byte) 2));
            float cornerRadius = keyboardPanelView.getKit$app().dpToPxFloat(15.0f);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed state must be added before the empty state set. StateListDrawable uses
            // the first match, and an empty set matches every state.
            int[] iArr = {android.R.attr.state_pressed};
            int i7 = keyboardPanelView.getKit$app().theme.pressedColor;
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setColor(i7);
            // Radii run top-left, top-right, bottom-right, bottom-left. Only the left corners are
            // rounded, because the key sits against the right edge.
            gradientDrawable3.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius});
            stateListDrawable.addState(iArr, gradientDrawable3);
            int[] iArr2 = new int[0];
            int i8 = keyboardPanelView.getKit$app().theme.surfaceColor;
            GradientDrawable gradientDrawable4 = new GradientDrawable();
            gradientDrawable4.setColor(i8);
            gradientDrawable4.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius});
            stateListDrawable.addState(iArr2, gradientDrawable4);
            createBackspaceKey.setBackground(stateListDrawable);
            createBackspaceKey.setElevation(keyboardPanelView.getKit$app().dpToPxFloat(1.5f));
            // Gravity.TOP | Gravity.END places the key over the blank cell left at
            // the end of the first emoji row.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(46), keyboardPanelView.getKit$app().dpToPx(30), Gravity.TOP | Gravity.END);
            layoutParams.topMargin = keyboardPanelView.getKit$app().dpToPxFloat(10.0f);
            layoutParams.setMarginEnd(-keyboardPanelView.getKit$app().dpToPx(4));
            frameLayout2.addView(createBackspaceKey, layoutParams);
        }
        // The two 44dp strips above and below take 88dp. With keyHeight 50, the panel is 246dp and
        // the scrolling content gets 158dp.
        linearLayout3.addView(frameLayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panelHeight - keyboardPanelView.getKit$app().dpToPx(88)));
        ViewGroup frameLayout4 = new FrameLayout(keyboardPanelView.getContext());
        frameLayout4.addView(horizontalScrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout3.addView(frameLayout4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardPanelView.getKit$app().dpToPx(44)));
        return linearLayout3;
    }

    public static final FrameLayout createTopTab(KeyboardPanelView keyboardPanelView, String str, boolean selected, Action action) {
        FrameLayout frameLayout = new FrameLayout(keyboardPanelView.getContext());
        TextView textView = new TextView(frameLayout.getContext());
        textView.setText(str);
        textView.setTextSize(17.0f);
        textView.setGravity(Gravity.CENTER);
        // The selected tab is bold, in the highlight colour, and has a 22dp by 3dp underline
        // placed 4dp above the bottom edge.
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        KeyboardViewFactory kit$app = keyboardPanelView.getKit$app();
        textView.setTextColor(selected ? kit$app.theme.accent : kit$app.theme.primaryText);
        textView.setPadding(keyboardPanelView.getKit$app().dpToPx(10), 0, keyboardPanelView.getKit$app().dpToPx(10), 0);
        frameLayout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (selected) {
            View view = new View(frameLayout.getContext());
            view.setBackground(keyboardPanelView.getKit$app().createRoundedDrawable(keyboardPanelView.getKit$app().theme.accent, 2));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(keyboardPanelView.getKit$app().dpToPx(22), keyboardPanelView.getKit$app().dpToPx(3), 81);
            layoutParams.bottomMargin = keyboardPanelView.getKit$app().dpToPx(4);
            frameLayout.addView(view, layoutParams);
        }
        frameLayout.setOnClickListener(new ActionClickListener(keyboardPanelView, action, (byte) 1));
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    /**
     * Returns pixels. Wide layouts use the keys area. Otherwise it is the screen width less 4dp on
     * each side.
     */
    public static final float availableWidth(KeyboardPanelView keyboardPanelView) {
        if (keyboardPanelView.getWide$app()) {
            return keyboardPanelView.getKeysWidth$app();
        }
        return (float) keyboardPanelView.getResources().getDisplayMetrics().widthPixels - keyboardPanelView.getKit$app().dpToPx(8);
    }

    public static final TextView createCategoryButton(KeyboardPanelView keyboardPanelView, String str, boolean selected, Action action) {
        TextView textView = new TextView(keyboardPanelView.getContext());
        textView.setText(str);
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextColor(keyboardPanelView.getKit$app().theme.primaryText);
        // The 52dp minimum keeps short category names as wide as the recent tab.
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
