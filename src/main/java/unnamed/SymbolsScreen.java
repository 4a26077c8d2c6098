/*
 * Composes the custom symbol list editor. One remembered tab index picks which stored list is
 * edited, and one list state holds the working copy shown as removable rows. Switching tab loads
 * that tab's saved list, adding and removing only change the working copy, and nothing is written
 * until the save button stores the list under the current tab's key.
 */
package unnamed;

import com.selvoto.keyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom symbols editor (route "symbols"): tab 0 edits the nine-key punctuation column
 * ("t9Symbols"), tab 1 the number pad's symbols ("numberSymbols"), as the keyboard reads them.
 */
public final class SymbolsScreen implements TriFunction {
    /**
     * KEYS and TABS are parallel, indexed by tab: the preference key and the tab button's label.
     */
    static final String[] KEYS = {"t9Symbols", "numberSymbols"};
    static final int[] TABS = {R.string.symbols_t9, R.string.symbols_number_pad};

    /** The tab's saved list, or its defaults when none is saved. */
    static List saved(int tab) {
        // A fresh ArrayList is returned, so edits to the working copy never touch the loaded or
        // default list.
        List list = Vault.loadStringList(KEYS[tab]);
        return new ArrayList(list != null ? list : tab == 0 ? Vault.fullWidthPunctuation : Vault.symbols);
    }

    @Override
    public Object invoke(Object paddingArg, Object composerArg, Object changed) {
        ScaffoldInsetsState padding = (ScaffoldInsetsState) paddingArg;
        Composer composer = (Composer) composerArg;
        // The tab index is remembered across recompositions and starts at 0, matching the initial
        // list loaded just below.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new IntState(0);
            composer.updateRememberedValue(remembered);
        }
        IntState tab = (IntState) remembered;
        // Starts with tab 0's list; later tab switches replace it through list.setValue.
        MutableValue list = SettingsSections.rememberState(saved(0), composer);
        MutableValue draft = SettingsSections.rememberState("", composer);
        // As the settings column: the padding is taken and consumed, then the content scrolls.
        ComposeModifier modifier = Paddings.paddingSymmetric(ScrollModifiers.verticalScroll(ScrollModifiers.windowInsetsPadding(ComposeBuilders.consumeInsets(
                Paddings.padding(SizeModifiers.FILL_SIZE, padding), padding), ScrollModifiers.IME_INSETS), ScrollModifiers.rememberScrollState(composer), false, 14), 20.0f, 8.0f);
        Layouts.layout(ColumnLayout.policy(new SpacedArrangement(14.0f, new AlignmentFunction((byte) 0)), PassApiClient.HORIZONTAL_START, composer, 6), modifier, composer, () -> {
            Layouts.layout(new RowMeasurePolicy(Arrangement.START, SettingsWidgets.CENTER_VERTICALLY), null, composer, () -> {
                // The button for the current tab is drawn filled, the others as plain text
                // buttons.
                for (int i = 0; i < KEYS.length; i++) {
                    int index = i;
                    // Switching tabs reloads the saved list and drops unsaved edits to the other
                    // tab.
                    button(TABS[i], index == tab.getValue(), () -> {
                        tab.setValue(index);
                        list.setValue(saved(index));
                        return Unit.INSTANCE;
                    }, composer);
                }
                return Unit.INSTANCE;
            });
            new StateLambda(draft, (byte) 0).invoke(composer, 0);
            Layouts.layout(new RowMeasurePolicy(Arrangement.START, SettingsWidgets.CENTER_VERTICALLY), null, composer, () -> {
                button(R.string.symbols_add, false, () -> {
                    // Surrounding whitespace is trimmed and a blank draft is ignored; duplicates
                    // are allowed. The draft is not cleared after adding.
                    String symbol = ((String) draft.getValue()).trim();
                    if (!symbol.isEmpty()) {
                        // A new list is set rather than the old one changed in place, so the state
                        // holds a different object after each edit.
                        List symbols = new ArrayList((List) list.getValue());
                        symbols.add(symbol);
                        list.setValue(symbols);
                    }
                    return Unit.INSTANCE;
                }, composer);
                button(R.string.symbols_reset, false, new StateUpdater(tab, list, (byte) 2), composer);
                button(R.string.kb_save, true, () -> {
                    // Only this writes to storage, under the key of the tab shown at the time of
                    // the tap.
                    Vault.saveStringList(KEYS[tab.getValue()], (List) list.getValue());
                    return Unit.INSTANCE;
                }, composer);
                return Unit.INSTANCE;
            });
            // The rows and their remove lambdas use this snapshot of the list taken during
            // composition.
            List symbols = (List) list.getValue();
            SettingsSections.item(null, ComposableLambdas.composableLambda(-1583407291, (TriFunction) (scope, c, f) -> {
                for (int i = 0; i < symbols.size(); i++) {
                    int index = i;
                    Layouts.layout(new RowMeasurePolicy(Arrangement.START, SettingsWidgets.CENTER_VERTICALLY), SizeModifiers.FILL_WIDTH, composer, () -> {
                        TextWidget.text((String) symbols.get(index), new FlagFloatElement(1f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                                ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).title, composer, 0, 0, 0);
                        button(R.string.kb_remove, false, () -> {
                            List rest = new ArrayList(symbols);
                            // remove(int) removes by position, so with ["a", "b", "a"] removing
                            // index 2 drops only the last "a".
                            rest.remove(index);
                            list.setValue(rest);
                            return Unit.INSTANCE;
                        }, composer);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }, composer), composer, 48);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** A text button, or a filled one for the chosen tab and the save. */
    static void button(int label, boolean filled, Action onClick, Composer composer) {
        String text = ResourceStrings.get(label, composer);
        if (!filled) {
            SettingsWidgets.button(text, onClick, composer);
            return;
        }
        ComposeBuilders.button(onClick, null, true, null, null, null, null, ComposableLambdas.composableLambda(-1, (TriFunction) (scope, c, f) -> {
            TextWidget.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        }, composer), composer, 0, 0);
    }
}
