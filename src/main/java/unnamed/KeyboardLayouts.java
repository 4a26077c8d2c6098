/*
 * Builds the letter keyboard as a column of weighted rows and wires every key to handlers on the
 * host KeyboardPanelView. createKeyboard first decides whether letter keys get shuangpin hints,
 * reading scheme labels from a SQLite table. It then builds either a split layout, whose last row
 * comes from createSymbolLayout, or a full layout with its own function row. createKeyRow and
 * createShiftKey register the views they make with the host, so the refresh calls come after those
 * views exist.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class KeyboardLayouts {
    public static final List PUNCTUATION_MARKS = ArrayUtils.asList(new String[]{"、", "；", "，", "。", "？", "！", "…"});
    /**
     * Maps each of the 26 lowercase letters to the digit or ASCII symbol that getHintLabel falls
     * back to, e.g. 'q' to "1" and 'm' to "*".
     */
    public static final Map SYMBOL_LABELS = MapCapacity.mapOf(new FieldKey('q', "1"), new FieldKey('w', "2"), new FieldKey('e', "3"), new FieldKey('r', "4"), new FieldKey('t', "5"), new FieldKey('y', "6"), new FieldKey('u', "7"), new FieldKey('i', "8"), new FieldKey('o', "9"), new FieldKey('p', "0"), new FieldKey('a', "~"), new FieldKey('s', "/"), new FieldKey('d', ":"), new FieldKey('f', ";"), new FieldKey('g', "("), new FieldKey('h', ")"), new FieldKey('j', "@"), new FieldKey('k', "\""), new FieldKey('l', "'"), new FieldKey('z', "-"), new FieldKey('x', "_"), new FieldKey('c', "#"), new FieldKey('v', "?"), new FieldKey('b', "!"), new FieldKey('n', ","), new FieldKey('m', "*"));
    /**
     * Full-width variants for ten letters only; getHintLabel prefers them while the host reports
     * pinyin keys.
     */
    public static final Map FULLWIDTH_SYMBOLS = MapCapacity.mapOf(new FieldKey('d', "："), new FieldKey('f', "；"), new FieldKey('g', "（"), new FieldKey('h', "）"), new FieldKey('j', "“"), new FieldKey('k', "”"), new FieldKey('v', "？"), new FieldKey('b', "！"), new FieldKey('n', "，"), new FieldKey('m', "。"));
    /**
     * Keyed by the ASCII comma and period, each mapping to a list of five full-width alternates.
     */
    public static final Map PUNCT_ALTERNATES = MapCapacity.mapOf(new FieldKey(",", ArrayUtils.asList(new String[]{"、", "；", "，", "@", "："})), new FieldKey(".", ArrayUtils.asList(new String[]{"！", "？", "。", "～", "…"})));
    /**
     * Weight of the blank gap between split halves; the split top row widens it by 1.0 to
     * 4.285715.
     */
    public static final float CENTER_KEY_WEIGHT = 3.285715f;

    /**
     * The same label string goes to the KeyTextHandler, the other handler slots use
     * KeyActionHandler codes 15, 16 and 17, and two slots are left null; createSymbolLayout makes
     * one key for "," and one for ".".
     */
    public static KeyView createPunctKey(KeyboardPanelView host, String label) {
        KeyLabel keyLabel = new KeyLabel(label, (byte) 0);
        KaomojiValueProvider kaomoji = new KaomojiValueProvider((byte) 4);
        KeyActionHandler tap = new KeyActionHandler(host, (byte) 15);
        KeyTextHandler left = new KeyTextHandler(host, label);
        KeyActionHandler down = new KeyActionHandler(host, (byte) 16);
        KeyActionHandler right = new KeyActionHandler(host, (byte) 17);
        return KeyboardViewFactory.createKey(host.getKit$app(), keyLabel, kaomoji, tap, null, left, down, null, right, 408);
    }

    /**
     * Returns the full-width symbol when pinyin keys are on and the letter has one, else the ASCII
     * symbol. For example, 'm' gives "。" with pinyin keys and "*" without, 'q' gives "1" either
     * way, and 'Q' is in neither map and gives null.
     */
    public static String getHintLabel(KeyboardPanelView host, char key) {
        String label = !host.getPinyinKeys$app() ? null : (String) FULLWIDTH_SYMBOLS.get(Character.valueOf(key));
        return label == null ? (String) SYMBOL_LABELS.get(Character.valueOf(key)) : label;
    }

    /**
     * The split and full layouts share only the hint map and the final refreshLetterLabels call.
     */
    public static LinearLayout createKeyboard(KeyboardPanelView host) {
        LinkedHashMap shuangpinHints = null;
        // Hints need Chinese input and language switching on, nine-key off and shuangpin on;
        // otherwise shuangpinHints stays null and keys get no hint text at all.
        if (host.getChinese$app() && host.getLangEnabled$app() && !Vault.isNineKeyEnabled()
                && Vault.isShuangpinEnabled()) {
            SharedPreferences prefs = Vault.prefs;
            // Vault.prefs must be set before this point; a null reference is reported through
            // Checks.throwUninitialized.
            if (prefs == null) {
                Checks.throwUninitialized("prefs");
                throw null;
            }
            // The shuangpinHints preference defaults to true, and the emoji database must also be
            // open.
            if (prefs.getBoolean("shuangpinHints", true) && EmojiDatabase.isOpen()) {
                // Labels of the current shuangpin scheme, read from the database; empty on failure
                String[] args = new String[]{String.valueOf(Vault.getShuangpinScheme())};
                // Replaced only by a successful query, so a null database or any failure leaves
                // just the fixed prefixes below.
                List rows = EmptyItems.INSTANCE;
                SQLiteDatabase db = EmojiDatabase.database;
                if (db != null) {
                    Object result;
                    try {
                        Cursor cursor = db.rawQuery("SELECT key, label FROM shuangpin_keys WHERE s = ?", args);
                        try {
                            CandidateBuilder builder = ArrayUtils.newListBuilder();
                            while (cursor.moveToNext()) {
                                String key = cursor.getString(0);
                                // An empty key column throws here. The inner catch closes the
                                // cursor and rethrows, and the outer catch stores a FailedResult,
                                // so the whole query result is dropped, not just that row.
                                if (key.length() == 0) {
                                    throw new NoSuchElementException("Char sequence is empty.");
                                }
                                // Only the first character of the key column is kept, paired with
                                // the label column.
                                builder.add(new FieldKey(key.charAt(0), cursor.getString(1)));
                            }
                            result = ArrayUtils.build(builder);
                        } catch (Throwable t) {
                            CloseableUtils.closeFinally(cursor, t);
                            throw t;
                        }
                        // On success the cursor is closed here. A failure rethrows to the outer
                        // catch, which records it as FailedResult.
                        cursor.close();
                    } catch (Throwable t) {
                        result = new FailedResult(t);
                    }
                    if (!(result instanceof FailedResult)) {
                        rows = (List) result;
                    }
                }
                Map hintMap = MapCapacity.toMap(rows);
                // Fixed prefixes for 'u', 'i' and 'v', placed before any scheme label.
                Map prefixes = MapCapacity.mapOf(new FieldKey('u', "sh"), new FieldKey('i', "ch"), new FieldKey('v', "zh"));
                // Sized for 26 entries, never below 16.
                int capacity = MapCapacity.mapCapacity(26);
                LinkedHashMap labels = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                // Each letter shows its initial (if any) and the scheme's label, separated by a space
                for (int i = 0; i < 26; i++) {
                    char key = "qwertyuiopasdfghjklzxcvbnm".charAt(i);
                    // Nulls are dropped before joining, e.g. 'u' with a scheme label "iu" becomes
                    // "sh iu", and 'q' with no label becomes an empty string.
                    labels.put(key, CollectionOps.joinToString(ArrayUtils.filterNotNull(new String[]{(String) prefixes.get(key), (String) hintMap.get(key)}),
                            " ", null, null, null, 62));
                }
                shuangpinHints = new LinkedHashMap();
                for (Map.Entry e : (Set<Map.Entry>) labels.entrySet()) {
                    String label = (String) e.getValue();
                    // Letters with empty labels are left out; createKeyRow then gives them an
                    // empty hint, unlike the null hint used when shuangpinHints itself is null.
                    if (label.length() > 0) {
                        shuangpinHints.put(e.getKey(), label);
                    }
                }
            }
        }

        // In the split layout each letter row is divided by a center spacer, and the last row
        // comes from createSymbolLayout with "?123" as its toggle label.
        if (host.getSplit$app()) {
            KeyboardViewFactory kit = host.getKit$app();
            KeyboardViewFactory kit2 = host.getKit$app();
            ViewListBuilder leftRow = new ViewListBuilder(3);
            leftRow.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "qwert"));
            // The top row has no edge spacers, so its gap takes the extra 1.0 that the middle row
            // spends on its two 0.5 edge spacers.
            leftRow.add(host.getKit$app().createSpacer(CENTER_KEY_WEIGHT + 1.0f));
            leftRow.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "yuiop"));
            LinearLayout left = kit2.createWeightedRow((View[]) leftRow.items.toArray(new View[leftRow.items.size()]), 4);
            KeyboardViewFactory kit3 = host.getKit$app();
            ViewListBuilder midRow = new ViewListBuilder(5);
            midRow.add(host.getKit$app().createSpacer(0.5f));
            midRow.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "asdfg"));
            midRow.add(host.getKit$app().createSpacer(CENTER_KEY_WEIGHT));
            midRow.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "ghjkl"));
            midRow.add(host.getKit$app().createSpacer(0.5f));
            LinearLayout mid = kit3.createWeightedRow((View[]) midRow.items.toArray(new View[midRow.items.size()]), 4);
            KeyboardViewFactory kit4 = host.getKit$app();
            ViewListBuilder bottomRow = new ViewListBuilder(5);
            bottomRow.add(KeyboardLayouts.createShiftKey(host));
            bottomRow.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "zxcv"));
            bottomRow.add(host.getKit$app().createSpacer(CENTER_KEY_WEIGHT));
            bottomRow.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "vbnm"));
            // The split backspace uses KeyActionHandler codes 3 and 7; the full layout uses 14 and
            // 18.
            bottomRow.add(host.getKit$app().createBackspaceKey(1.5f, new KeyActionHandler(host, (byte) 3), new KeyActionHandler(host, (byte) 7)));
            LinearLayout bottom = kit4.createWeightedRow((View[]) bottomRow.items.toArray(new View[bottomRow.items.size()]), 4);
            LinearLayout symbolRow = KeyboardLayouts.createSymbolLayout(host, "?123");
            LinearLayout result = kit.createColumn(left, mid, bottom, symbolRow);
            // Called only after every createKeyRow call has added its labels to the host's letter
            // label list.
            host.refreshLetterLabels();
            return result;
        }

        // The full layout has three letter rows plus a function row of symbols, 123, emoji,
        // punctuation, space, language and enter keys.
        KeyboardViewFactory kit5 = host.getKit$app();
        KeyboardViewFactory kit6 = host.getKit$app();
        View[] topKeys = KeyboardLayouts.createKeyRow(host, shuangpinHints, "qwertyuiop");
        LinearLayout row3 = kit6.createWeightedRow(Arrays.copyOf(topKeys, topKeys.length), 4);
        KeyboardViewFactory kit7 = host.getKit$app();
        ViewListBuilder row2b = new ViewListBuilder(3);
        // Half-weight spacers at both ends set the nine-letter middle row off against the
        // ten-letter top row.
        row2b.add(host.getKit$app().createSpacer(0.5f));
        row2b.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "asdfghjkl"));
        row2b.add(host.getKit$app().createSpacer(0.5f));
        LinearLayout row2 = kit7.createWeightedRow((View[]) row2b.items.toArray(new View[row2b.items.size()]), 4);
        KeyboardViewFactory kit8 = host.getKit$app();
        ViewListBuilder row1b = new ViewListBuilder(3);
        row1b.add(KeyboardLayouts.createShiftKey(host));
        row1b.addAll(KeyboardLayouts.createKeyRow(host, shuangpinHints, "zxcvbnm"));
        row1b.add(host.getKit$app().createBackspaceKey(1.5f, new KeyActionHandler(host, (byte) 14), new KeyActionHandler(host, (byte) 18)));
        LinearLayout row1 = kit8.createWeightedRow((View[]) row1b.items.toArray(new View[row1b.items.size()]), 4);
        KeyboardViewFactory kit9 = host.getKit$app();
        KeyboardViewFactory kit10 = host.getKit$app();
        String symbolsText = host.getContext().getString(R.string.kb_t9_symbols);
        // The symbols and 123 keys use KeyActionTask codes 20 and 21 with text sizes 16 and 14.
        FrameLayout symbolBtn = kit10.createTextKey(symbolsText, 1.2f, 16.0f, new KeyActionTask(host, (byte) 20));
        FrameLayout numbersBtn = host.getKit$app().createTextKey("123", 1.0f, 14.0f, new KeyActionTask(host, (byte) 21));
        View emojiBtn = host.getKit$app().createIconButton(R.drawable.ic_kb_emoji, 1.0f, new KeyActionTask(host, (byte) 22));
        emojiBtn.setContentDescription(emojiBtn.getContext().getString(R.string.kb_emoji));
        KeyView punctKey = KeyboardViewFactory.createKey(host.getKit$app(), new KeyActionTask(host, (byte) 28), new KeyActionTask(host, (byte) 29), new KeyActionHandler(host, (byte) 10), null, new ClickHandler(host, (byte) 0), new KeyActionHandler(host, (byte) 11), new KeyActionHandler(host, (byte) 12), new KeyActionHandler(host, (byte) 13), 280);
        // The punctuation key carries its weight of 0.9 as a view tag rather than as a factory
        // argument.
        punctKey.setTag(R.id.key_weight, Float.valueOf(0.9f));
        host.setPunctKey$app(punctKey);
        // Weights in order: 1.2, 1.0, 1.0, tagged 0.9, 3.3 for space, 1.0 for language and 1.6 for
        // enter.
        LinearLayout row5 = kit9.createWeightedRow(new View[]{symbolBtn, numbersBtn, emojiBtn, punctKey, host.getKit$app().createSpaceKey(3.3f, new KeyActionTask(host, (byte) 23), new KeyActionHandler(host, (byte) 6), null), host.createLangKey(1.0f), host.createEnterKey(1.6f)}, 4);
        LinearLayout result = kit5.createColumn(row3, row2, row1, row5);
        host.refreshLetterLabels();
        return result;
    }

    /**
     * Makes one letter key per character, in order. A null map gives a null hint, a map without
     * the letter gives an empty string, and otherwise the mapped text is used.
     */
    public static View[] createKeyRow(KeyboardPanelView host, LinkedHashMap shuangpinHints, String chars) {
        ArrayList<ViewGroup> keys = new ArrayList<>(chars.length());
        for (int i = 0; i < chars.length(); i++) {
            char ch = chars.charAt(i);
            String hint;
            if (shuangpinHints != null) {
                hint = (String) shuangpinHints.get(ch);
                if (hint == null) {
                    hint = "";
                }
            } else {
                hint = null;
            }
            KeyboardViewFactory viewFactory = host.getKit$app();
            KeyboardPanelView keyboardPanelView = host;
            ViewGroup keyGroupView = KeyboardViewFactory.createKey(viewFactory, new KeyPopup(keyboardPanelView, ch, (byte) 0), new KeyPopup(keyboardPanelView, ch, (byte) 1), new KeyActionHandler(host, (byte) 19), hint, new KeyPopup(keyboardPanelView, ch, (byte) 2), new KeyActionHandler(host, (byte) 20), new KeyActionHandler(host, (byte) 4), new KeyActionHandler(host, (byte) 5), 264);
            // Child 0 of each key must be a TextView; it is tagged with its letter and added to
            // the host's letter labels.
            View labelView = keyGroupView.getChildAt(0);
            TextView tv = (TextView) labelView;
            tv.setTag(Character.valueOf(ch));
            ((Collection) host.getLetterLabels$app()).add(tv);
            keys.add(keyGroupView);
        }
        return (View[]) keys.toArray(new View[0]);
    }

    /**
     * Gives the host the shift view, its icon (child 0, which must be an ImageView) and a hidden
     * full-size split label. refreshSplitKey runs last, after the label is registered with the
     * host.
     */
    public static FrameLayout createShiftKey(KeyboardPanelView host) {
        FrameLayout shiftView = host.getKit$app().createIconButton(R.drawable.ic_kb_shift, 1.5f, new ClickHandler(host, (byte) 1));
        host.setShiftKey$app(shiftView);
        View icon = shiftView.getChildAt(0);
        host.setShiftIcon$app((ImageView) icon);
        TextView tv = new TextView(host.getContext());
        tv.setText(tv.getContext().getString(R.string.kb_split));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(host.getKit$app().theme.primaryText);
        tv.setTextSize(15.0f);
        tv.setVisibility(View.GONE);
        // The label fills the whole key.
        shiftView.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        host.setSplitLabel$app(tv);
        host.refreshSplitKey();
        return shiftView;
    }

    /**
     * Builds the split layout's bottom row of nine views. Its CENTER_KEY_WEIGHT spacer sits
     * between the 2.3 and 2.0 keys, matching the gap in the middle and bottom letter rows.
     */
    public static LinearLayout createSymbolLayout(KeyboardPanelView host, String toggleText) {
        KeyboardViewFactory kit = host.getKit$app();
        FrameLayout toggleBtn = host.getKit$app().createTextKey(toggleText, 1.2f, 14.0f, new KeyActionTask(host, (byte) 24));
        FrameLayout langBtn = host.createLangKey(1.0f);
        View emojiBtn = host.getKit$app().createIconButton(R.drawable.ic_kb_emoji, 1.0f, new KeyActionTask(host, (byte) 25));
        emojiBtn.setContentDescription(emojiBtn.getContext().getString(R.string.kb_emoji));
        View spaceBtn = host.getKit$app().createSpaceKey(2.3f, new KeyActionTask(host, (byte) 26), new KeyActionHandler(host, (byte) 8), null);
        View spacer = host.getKit$app().createSpacer(CENTER_KEY_WEIGHT);
        // Made with createSpaceKey at weight 2.0 using codes 27 and 9, like the space key on the
        // other side of the gap.
        View backspaceBtn = host.getKit$app().createSpaceKey(2.0f, new KeyActionTask(host, (byte) 27), new KeyActionHandler(host, (byte) 9), null);
        KeyView commaKey = KeyboardLayouts.createPunctKey(host, ",");
        KeyView periodKey = KeyboardLayouts.createPunctKey(host, ".");
        View enterBtn = host.createEnterKey(1.5f);
        return kit.createWeightedRow(new View[]{toggleBtn, langBtn, emojiBtn, spaceBtn, spacer, backspaceBtn, commaKey, periodKey, enterBtn}, 4);
    }

}
