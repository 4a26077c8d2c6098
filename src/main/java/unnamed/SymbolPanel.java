/*
 * Builds the symbol panel's view tree from the panel's stored category, lock and width flags. A
 * header row holds a back icon, a scrollable strip of category tabs and a lock icon, and under it
 * sits a vertically scrolling grid of the category's symbols. Tapping a tab stores the new index
 * and rebuilds the layer, so build runs again for that category. Each symbol cell commits through
 * SymbolInput kind 0.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvoto.keyboard.R;

/**
 * The symbol panel: a category strip, a lock that keeps the panel open after a symbol, and the
 * category's symbols in a grid. Each category is its tab label and its symbols.
 */
public abstract class SymbolPanel {
    /**
     * Each row is {tab label, symbols}; the symbols string is split per code point, not per char,
     * when the grid is built.
     */
    public static final String[][] CATEGORIES = {
            {"\uff0c\u3002", "\uff0c\u3002\u3001\uff1f\uff01\uff1a\uff1b\u201c\u201d\u2018\u2019\uff08\uff09\u300a\u300b\u3008\u3009\u3010\u3011\u300c\u300d\u300e\u300f\u2026\u2014\uff5e\u00b7"},
            {",.", ",.?!:;'\"()[]{}<>@#$%^&*-_=+/\\|~`"},
            {"+\u2212", "+\u2212\u00d7\u00f7=\u2260\u2248<>\u2264\u2265\u00b1\u221e\u221a\u2211\u222b%\u2030\u00b0\u2032\u2033\u2220\u22a5\u2225\u2208\u2229\u222a"},
            {"\u2460", "\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469\u2160\u2161\u2162\u2163\u2164\u2165\u2166\u2167\u2168\u2169\u3220\u3221\u3222\u3223\u3224"},
            {"\u2192", "\u2190\u2192\u2191\u2193\u2196\u2197\u2198\u2199\u21d0\u21d2\u21d1\u21d3\u2194\u2195\u21bb\u21ba"},
            {"\u2605", "\u2605\u2606\u25cb\u25cf\u25ce\u25c7\u25c6\u25a1\u25a0\u25b3\u25b2\u203b\u00a7\u2116\u2103\uffe5$\u20ac\u00a3\u00a2\u2640\u2642\u2713\u2717"},
    };

    public static LinearLayout build(KeyboardPanelView panel) {
        KeyboardViewFactory kit = panel.kit;
        ColorScheme theme = panel.theme;
        // A stored index outside the table falls back to 0 and is written back, so later reads of
        // the category agree with what is drawn.
        int category = panel.getSymbolCategory$app();
        if (category < 0 || category >= CATEGORIES.length) {
            category = 0;
            panel.setSymbolCategory$app(0);
        }
        LinearLayout header = new LinearLayout(panel.getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = kit.createIcon(R.drawable.ic_kb_chevron_left, theme.secondaryText, 22);
        back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        back.setContentDescription(panel.getContext().getString(R.string.kb_panel_back));
        back.setOnClickListener(new KeyActionListener(panel, (byte) 5));
        header.addView(back, new LinearLayout.LayoutParams(kit.dpToPx(44), LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout tabs = new LinearLayout(panel.getContext());
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        // The selected tab is bold and accent-colored on a filled surface pill; the others get a
        // pressable background.
        for (int i = 0; i < CATEGORIES.length; i++) {
            TextView tab = new TextView(panel.getContext());
            tab.setText(CATEGORIES[i][0]);
            tab.setTextSize(16f);
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(i == category ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(i == category ? theme.accent : theme.primaryText);
            tab.setPadding(kit.dpToPx(12), 0, kit.dpToPx(12), 0);
            tab.setBackground(i == category ? kit.createRoundedDrawable(theme.surfaceColor, 8) : kit.createStateDrawable(0, 8));
            // A copy of i is captured so each listener keeps its own tab index.
            int index = i;
            // No view is changed here; rebuildLayer recreates the panel, and build then draws the
            // newly selected tab.
            tab.setOnClickListener(view -> {
                kit.performKeyFeedback(view, 5);
                panel.setSymbolCategory$app(index);
                panel.rebuildLayer();
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, kit.dpToPx(34)));
        }
        HorizontalScrollView strip = new HorizontalScrollView(panel.getContext());
        strip.setHorizontalScrollBarEnabled(false);
        strip.addView(tabs);
        header.addView(strip, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        // The icon and its color show the current lock; tapping it goes through KeyActionListener
        // kind 6, and the content description stays the same in both states.
        boolean locked = panel.getSymbolLock$app();
        ImageView lock = kit.createIcon(locked ? R.drawable.ic_kb_lock : R.drawable.ic_kb_lock_open,
                locked ? theme.accent : theme.secondaryText, 20);
        lock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        lock.setContentDescription(panel.getContext().getString(R.string.kb_locked));
        lock.setOnClickListener(new KeyActionListener(panel, (byte) 6));
        header.addView(lock, new LinearLayout.LayoutParams(kit.dpToPx(44), LinearLayout.LayoutParams.MATCH_PARENT));

        // Wide panels get 12 columns, others 8.
        int columns = panel.getWide$app() ? 12 : 8;
        String symbols = CATEGORIES[category][1];
        LinearLayout grid = new LinearLayout(panel.getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        int n = 0;
        // at advances by Character.charCount, so a symbol outside the BMP stays one cell; n counts
        // cells, not chars.
        for (int at = 0; at < symbols.length(); at += Character.charCount(symbols.codePointAt(at)), n++) {
            String symbol = new String(Character.toChars(symbols.codePointAt(at)));
            // A new row starts every columns cells, so row is set before the first cell is added.
            if (n % columns == 0) {
                row = new LinearLayout(panel.getContext());
                grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(44)));
            }
            TextView cell = new TextView(panel.getContext());
            cell.setText(symbol);
            cell.setTextSize(20f);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(theme.primaryText);
            cell.setBackground(kit.createStateDrawable(0, 8));
            // Kind 0 makes the commit return to the layer the panel came from unless the lock is
            // on.
            SymbolInput input = new SymbolInput(panel, symbol, (byte) 0);
            cell.setOnClickListener(view -> {
                kit.performKeyFeedback(view, 5);
                input.invoke(symbol);
            });
            // Each cell has weight 1 and width 0, so a row's cells share its width equally.
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Fills the last row with blank views to a full row; for example 27 symbols in 8 columns
        // give rows of 8, 8, 8 and 3, plus 5 fillers, so the last cells match the others' width.
        // With no symbols n stays 0 and nothing is added.
        for (; n % columns != 0; n++) row.addView(new View(panel.getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
        ScrollView scroll = new ScrollView(panel.getContext());
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(grid);

        LinearLayout content = new LinearLayout(panel.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(44)));
        // The grid area is fixed at four key rows plus 2dp, and longer categories scroll inside
        // it.
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(kit.keyHeight * 4 + 2)));
        return content;
    }
}
