/*
 * Builds the symbol keyboard panel as a column of weighted rows of key views. The panel's own
 * setting chooses between the full-width and half-width symbol and punctuation sets, and falls
 * back to whether pinyin keys are active. In split mode each row is divided by a center spacer,
 * and the last row comes from a shared layout with an ABC label. Otherwise three rows span the
 * width, and a bottom row holds the ABC, 123, period, space, width toggle and enter keys. Every
 * symbol key is made by createSymbolKey.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SymbolKeys {
    /**
     * Both symbol lists hold nine entries and both punctuation lists hold seven, so the split
     * layout's take/drop counts of 5 and 3 fit either width.
     */
    public static final List fullWidthSymbols = ArrayUtils.toList(new String[]{"～", "/", "：", "；", "（", "）", "@", "“", "”"});
    public static final List fullWidthPunctuation = ArrayUtils.toList(new String[]{"-", "_", "#", "？", "！", "，", "。"});
    public static final List halfWidthSymbols = ArrayUtils.toList(new String[]{"~", "/", ":", ";", "(", ")", "@", "\"", "'"});
    public static final List halfWidthPunctuation = ArrayUtils.toList(new String[]{"-", "_", "#", "?", "!", ",", "…"});
    /**
     * Digits in keyboard order, 1 through 9 and then 0, filled once by the static block.
     */
    public static final ArrayList digits = new ArrayList(10);

    static {
        for (int i = 0; i < 10; i++) digits.add(String.valueOf("1234567890".charAt(i)));
    }


    public static LinearLayout buildSymbolsPanel(KeyboardPanelView view) {
        // A null value defers to getPinyinKeys$app, so with no explicit choice pinyin input gets
        // the full-width sets.
        Boolean symbolFullWidth = view.getSymbolFullWidth$app();
        boolean fullWidth = symbolFullWidth != null
                ? symbolFullWidth
                : view.getPinyinKeys$app();
        List symbols = fullWidth ? fullWidthSymbols : halfWidthSymbols;
        List punctuation = fullWidth ? fullWidthPunctuation : halfWidthPunctuation;
        KeyboardViewFactory factory = view.getKit$app();
        String moreLabel = view.getContext()
                .getString(R.string.kb_more_symbols);
        // The more-symbols key and the backspace key are each created once and placed in whichever
        // layout is built below.
        FrameLayout moreKey = factory.createTextKey(moreLabel, 1.5F, 15.0F, new PanelAction(view, (byte) 1));
        // Backspace receives two separate ImeDispatcher actions with different byte codes.
        FrameLayout backspaceKey = view.getKit$app()
                .createBackspaceKey(1.5F, new ImeDispatcher(view, (byte) 13), new ImeDispatcher(view, (byte) 14));
        boolean split = view.getSplit$app();
        List digitKeys = digits;
        if (split) {
            // Split layout: every row gets a gap in the middle.
            KeyboardViewFactory rowsFactory = view.getKit$app();
            KeyboardViewFactory digitsFactory = view.getKit$app();
            ViewListBuilder digitViews = new ViewListBuilder(3);
            // Split counts: digits 5 and 5 (1-5, then 6-0), symbols 5 and 4, and punctuation 3 and
            // 4.
            digitViews.addAll(SymbolKeys.createSymbolKeys(view, CollectionOps.take(digitKeys, 5)));
            // The digit row's gap is the center weight plus 1.0. The other two rows use the center
            // weight alone and add side spacers or function keys instead.
            digitViews.add(view.getKit$app()
                    .createSpacer(KeyboardLayouts.CENTER_KEY_WEIGHT + 1.0F));
            digitViews.addAll(SymbolKeys.createSymbolKeys(view, CollectionOps.drop(digitKeys, 5)));
            View[] digitArray = (View[]) digitViews.items.toArray(new View[digitViews.items.size()]);
            LinearLayout digitRow = digitsFactory.createWeightedRow(digitArray, 4);
            KeyboardViewFactory symbolsFactory = view.getKit$app();
            ViewListBuilder symbolViews = new ViewListBuilder(5);
            symbolViews.add(view.getKit$app()
                    .createSpacer(0.5F));
            symbolViews.addAll(SymbolKeys.createSymbolKeys(view, CollectionOps.take(symbols, 5)));
            symbolViews.add(view.getKit$app()
                    .createSpacer(KeyboardLayouts.CENTER_KEY_WEIGHT));
            symbolViews.addAll(SymbolKeys.createSymbolKeys(view, CollectionOps.drop(symbols, 5)));
            symbolViews.add(view.getKit$app()
                    .createSpacer(1.5F));
            View[] symbolArray = (View[]) symbolViews.items.toArray(new View[symbolViews.items.size()]);
            LinearLayout symbolRow = symbolsFactory.createWeightedRow(symbolArray, 4);
            KeyboardViewFactory punctuationFactory = view.getKit$app();
            ViewListBuilder punctuationViews = new ViewListBuilder(6);
            punctuationViews.add(moreKey);
            punctuationViews.add(view.getKit$app()
                    .createSpacer(1.0F));
            punctuationViews.addAll(SymbolKeys.createSymbolKeys(view, CollectionOps.take(punctuation, 3)));
            punctuationViews.add(view.getKit$app()
                    .createSpacer(KeyboardLayouts.CENTER_KEY_WEIGHT));
            punctuationViews.addAll(SymbolKeys.createSymbolKeys(view, CollectionOps.drop(punctuation, 3)));
            punctuationViews.add(backspaceKey);
            View[] punctuationArray = (View[]) punctuationViews.items.toArray(new View[punctuationViews.items.size()]);
            // The fourth row comes from KeyboardLayouts.createSymbolLayout with the label ABC, in
            // place of the bottom row built in the non-split branch.
            return rowsFactory.createColumn(digitRow, symbolRow, punctuationFactory.createWeightedRow(punctuationArray, 4), KeyboardLayouts.createSymbolLayout(view, "ABC"));
        }

        KeyboardViewFactory digitsFactory = view.getKit$app();
        View[] digitViews = SymbolKeys.createSymbolKeys(view, digitKeys);
        LinearLayout digitRow = digitsFactory.createWeightedRow(Arrays.copyOf(digitViews, digitViews.length), 4);
        ViewListBuilder symbolViews = new ViewListBuilder(3);
        symbolViews.add(view.getKit$app()
                .createSpacer(0.5F));
        symbolViews.addAll(SymbolKeys.createSymbolKeys(view, symbols));
        symbolViews.add(view.getKit$app()
                .createSpacer(0.5F));
        View[] symbolArray = (View[]) symbolViews.items.toArray(new View[symbolViews.items.size()]);
        LinearLayout symbolRow = view.getKit$app()
                .createWeightedRow(symbolArray, 4);
        KeyboardViewFactory rowsFactory = view.getKit$app();
        ViewListBuilder punctuationViews = new ViewListBuilder(3);
        punctuationViews.add(moreKey);
        punctuationViews.addAll(SymbolKeys.createSymbolKeys(view, punctuation));
        punctuationViews.add(backspaceKey);
        View[] punctuationArray = (View[]) punctuationViews.items.toArray(new View[punctuationViews.items.size()]);
        LinearLayout punctuationRow = rowsFactory.createWeightedRow(punctuationArray, 4);
        KeyboardViewFactory bottomFactory = view.getKit$app();
        FrameLayout abcKey = view.getKit$app()
                .createTextKey("ABC", 1.2F, 14.0F, new PanelAction(view, (byte) 2));
        FrameLayout numberKey = view.getKit$app()
                .createTextKey("123", 1.0F, 14.0F, new PanelAction(view, (byte) 3));
        View periodKey = SymbolKeys.createSymbolKey(view, ".");
        // createSymbolKey takes no weight, so the period key's 0.9 weight is carried in its
        // key_weight view tag.
        periodKey.setTag(R.id.key_weight, 0.9F);
        FrameLayout spaceKey = view.getKit$app()
                .createSpaceKey(4.3F, new PanelAction(view, (byte) 4), new ImeDispatcher(view, (byte) 15), null);
        // The label starts empty and its visible text is set below from two styled strings;
        // ClickAction receives the current fullWidth value.
        FrameLayout widthKey = view.getKit$app()
                .createTextKey("", 1.0F, 17.0F, new ClickAction(view, fullWidth, (byte) 1));
        // The content description names the width currently in use.
        widthKey.setContentDescription(widthKey.getContext()
                .getString((fullWidth ? R.string.kb_full_width_symbols : R.string.kb_half_width_symbols)));

        // The current width is shown large and bold, the other one small and dimmed.
        String currentLabel = widthKey.getContext()
                .getString((fullWidth ? R.string.kb_full_short : R.string.kb_half_short));
        String otherLabel = widthKey.getContext()
                .getString(((fullWidth ? false : true) ? R.string.kb_full_short : R.string.kb_half_short));
        View childView = widthKey.getChildAt(0);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The full-width label always sits on the left. When fullWidth is true it is the bold
        // current label; otherwise it is the dimmed one.
        if(fullWidth) {
            SymbolKeys.appendWidthLabel(sb, view, currentLabel, true);
            SymbolKeys.appendWidthLabel(sb, view, otherLabel, false);
        }
        else {
            SymbolKeys.appendWidthLabel(sb, view, otherLabel, false);
            SymbolKeys.appendWidthLabel(sb, view, currentLabel, true);
        }
        ((TextView) childView).setText(sb);
        // Bottom-row weights are 1.2, 1.0, 0.9, 4.3, 1.0 and 1.6 for enter, which sum to 10.0.
        View[] bottomKeys = new View[]{abcKey, numberKey, periodKey, spaceKey, widthKey, view.createEnterKey(1.6F)};
        return rowsFactory.createColumn(digitRow, symbolRow, punctuationRow, bottomFactory.createWeightedRow(bottomKeys, 4));
    }

    /**
     * Appends one label and styles only its own range. Its spans are SPAN_EXCLUSIVE_EXCLUSIVE, so the
     * spans do not grow when the next label is appended. The active label gets size 1.0 and bold;
     * the other gets size 0.65 and the theme hint color.
     */
    public static void appendWidthLabel(SpannableStringBuilder spannableStringBuilder, KeyboardPanelView panelView, String label, boolean widthIsFull) {
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(label);
        spannableStringBuilder.setSpan(new RelativeSizeSpan((widthIsFull ? 1.0f : 0.65f)), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (widthIsFull) {
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 33 is the numeric value of SPAN_EXCLUSIVE_EXCLUSIVE, the same flag as the other two
            // spans.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(panelView.getKit$app().theme
                    .secondaryText), start, spannableStringBuilder.length(), 33);
        }
    }

    public static View[] createSymbolKeys(KeyboardPanelView panelView, List symbolList) {
        List list = symbolList;
        ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        for (Object item : list) {
            // Each item is cast to String; an element of any other type fails here.
            arrayList.add(SymbolKeys.createSymbolKey(panelView, (String) item));
        }
        return (View[]) arrayList.toArray(new View[arrayList.size()]);
    }

    public static KeyView createSymbolKey(KeyboardPanelView panelView, String key) {
        // The key's label and its SymbolInput both receive the same string.
        return KeyboardViewFactory.createKey(panelView.getKit$app(), new KeyLabel(key, (byte) 5), new KaomojiValueProvider((byte) 14), new ImeDispatcher(panelView, ((byte) 16)), null, null, null, null, new SymbolInput(panelView, key, (byte) 1), 504);
    }

}
