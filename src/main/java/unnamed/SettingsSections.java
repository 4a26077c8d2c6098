/*
 * Builds the settings column from composable pieces. The keyboard card reads each switch's
 * starting value from Vault.prefs once and keeps it in remembered state; PrefsAction kinds and
 * AmountContent write changes back. Each rememberedValue call takes the composer's next slot, so
 * the remember calls here depend on their order. Reordering them, or skipping one on some
 * compositions, would shift every later slot.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.selvoto.keyboard.R;

/** The settings column's pieces: cards, gaps, dividers, the action row and the two sections that keep their own state. */
public final class SettingsSections {
    /** The keyboard card: switches for the "cachet" prefs the keyboard reads as it types, and its height. */
    public static final ComposableContent presetRow = new ComposableContent(-1417650101, false, (TriFunction) (scope, c, changed) -> {
        Composer composer = (Composer) c;
        SharedPreferences prefs = Vault.prefs;
        TextWidget.text(ResourceStrings.get(R.string.settings_keyboard, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).label, composer, 0, 0, 0);
        // A pref's default applies only when it is unset. Once the state is remembered, the pref
        // is not read again on later compositions.
        prefSwitch(R.string.settings_shuangpin_hints, rememberState(prefs.getBoolean("shuangpinHints", true), composer), 12, composer);
        schemeRow(composer);
        prefSwitch(R.string.settings_key_sound, rememberState(prefs.getBoolean("keySound", true), composer), 13, composer);
        prefSwitch(R.string.settings_key_vibrate, rememberState(prefs.getBoolean("keyVibrate", true), composer), 14, composer);
        // Cloud is the only pref switch here that defaults to off.
        prefSwitch(R.string.settings_cloud, rememberState(prefs.getBoolean("cloud", false), composer), 18, composer);
        prefSwitch(R.string.settings_traditional, rememberState(Vault.isTraditionalEnabled(), composer), 20, composer);
        // The height is remembered as an IntState rather than a MutableValue because amountRow
        // takes an IntState; it starts at 100 when kbHeight is unset.
        Object height = composer.rememberedValue();
        if (height == Composer.EMPTY) {
            height = new IntState(prefs.getInt("kbHeight", 100));
            composer.updateRememberedValue(height);
        }
        // The same IntState goes to AmountContent with kind 4, so the stepper changes the value
        // this row shows.
        amountRow(R.string.settings_kb_height, (IntState) height, (byte) 4, composer);
        return Unit.INSTANCE;
    });

    /** Shuangpin schemes 1 to 3 as Vault.getShuangpinScheme numbers them. */
    static final int[] SCHEME_NAMES = {0, R.string.shuangpin_flypy, R.string.shuangpin_ziranma, R.string.shuangpin_mspy};

    /** The shuangpin scheme and SettingsScreenContent's picker buttons; while the picker is open, a switch per scheme selects it. */
    static void schemeRow(Composer composer) {
        // selection starts at the saved scheme and is changed by the switches below. value is a
        // separate IntState, also seeded from the saved scheme, and it is what the label reads.
        MutableValue selection = rememberState(Vault.getShuangpinScheme(), composer);
        MutableValue expanded = rememberState(false, composer);
        Object scheme = composer.rememberedValue();
        if (scheme == Composer.EMPTY) {
            scheme = new IntState(Vault.getShuangpinScheme());
            composer.updateRememberedValue(scheme);
        }
        IntState value = (IntState) scheme;
        Layouts.layout(new RowMeasurePolicy(Arrangement.START, SettingsWidgets.CENTER_VERTICALLY), SizeModifiers.FILL_WIDTH, composer, () -> {
            // value must stay between 1 and 3: slot 0 of SCHEME_NAMES holds no string id, and any
            // other number falls outside the array.
            TextWidget.text(ResourceStrings.get(SCHEME_NAMES[value.getValue()], composer), new FlagFloatElement(1f, true), 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).label, composer, 0, 0, 0);
            new SettingsScreenContent(selection, expanded, value).invoke(null, composer, 0);
            return Unit.INSTANCE;
        });
        boolean open = (Boolean) expanded.getValue();
        // The group key follows open, so the composer treats the open and closed lists as
        // different groups.
        composer.startReplaceGroup(open ? 1 : 0);
        // The loop starts at 1 to skip the empty slot 0. When the picker is closed the body never
        // runs, but the group is still started and ended.
        for (int n = 1; open && n < SCHEME_NAMES.length; n++) {
            int picked = n;
            // picked is a per-iteration copy, so each lambda sets its own scheme. The checked
            // argument is ignored, so tapping an already-on switch still selects that scheme.
            SettingsWidgets.switchItem(ResourceStrings.get(SCHEME_NAMES[n], composer), picked == (Integer) selection.getValue(), checked -> {
                selection.setValue(picked);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        composer.end(false);
    }

    /** The app's name and version under the cards. */
    public static final ComposableContent infoRow = new ComposableContent(1734720548, false, (TriFunction) (scope, c, changed) -> {
        Composer composer = (Composer) c;
        Context context = (Context) composer.consume(AndroidLocals.context);
        String version;
        try {
            // NameNotFoundException leaves version null, and the text below then shows the app
            // name alone.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        String name = ResourceStrings.get(R.string.app_name, composer);
        TextWidget.text(version == null ? name : name + " " + version, null, ThemeColors.fromToken(ColorRole.OnSurfaceVariant, composer),
                0L, null, 0L, null, 0L, 0, false, 1, 0, ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).body, composer, 0, 0, 0);
        return Unit.INSTANCE;
    });

    /** A rounded card the width of the column, content stacked inside 16 from its edges. */
    public static void item(ComposeModifier modifier, ComposableContent content, Composer composer, int changed) {
        // A null modifier falls back to EmptyModifier. Padding is applied after the background, so
        // the 16-unit inset lies inside the coloured rounded shape.
        long color = ThemeColors.fromToken(ColorRole.SurfaceContainerHigh, composer);
        ComposeModifier card = Paddings.padding(Backgrounds.background((modifier == null ? EmptyModifier.INSTANCE : modifier).then(SizeModifiers.FILL_WIDTH),
                color, Shapes.rounded(16f)), 16f, 16f, 16f, 16f);
        // The content runs in the card's column scope, which none of the settings contents reads.
        Layouts.layout(new ColumnMeasurePolicy(new SpacedArrangement(8f, null), new HorizontalBias(-1f)), card, composer,
                () -> content.invoke(null, composer, 0));
    }

    public static void gap(int changed, Composer composer) {
        // A fixed 4-unit vertical gap; changed is not read.
        Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 4f));
    }

    public static void divider(int changed, Composer composer) {
        // A full-width bar 1 unit high, drawn in the theme's Outline colour.
        Spacers.spacer(composer, Backgrounds.background(SizeModifiers.height(SizeModifiers.FILL_WIDTH, 1f),
                ThemeColors.fromToken(ColorRole.Outline, composer), null));
    }

    /** The row that looks for a newer version of the app. */
    public static void actionRow(Action onClick, Composer composer, int changed) {
        SettingsWidgets.item(ResourceStrings.get(R.string.update_check, composer), null, onClick, composer, 0);
    }

    /** A switch for one pref, showing state; PrefsAction's kind writes the key the switch stands for. */
    static void prefSwitch(int title, MutableValue state, int kind, Composer composer) {
        // The PrefsAction is rebuilt whenever state is a different object from last time, so the
        // switch never writes through an old state.
        boolean stateChanged = composer.changed(state);
        Object onChange = composer.rememberedValue();
        if (stateChanged || onChange == Composer.EMPTY) {
            onChange = new PrefsAction(state, (byte) kind);
            composer.updateRememberedValue(onChange);
        }
        SettingsWidgets.switchItem(ResourceStrings.get(title, composer), (Boolean) state.getValue(), (Callback2) onChange, composer, 0);
    }

    /**
     * The first composition stores a new mutable state built from initial. Later compositions
     * return the stored one and ignore initial, so a changed initial is not picked up.
     */
    static MutableValue rememberState(Object initial, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            state = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(state);
        }
        return (MutableValue) state;
    }

    /** A label with AmountContent's stepper at the end. */
    static void amountRow(int label, IntState amount, byte kind, Composer composer) {
        Layouts.layout(new RowMeasurePolicy(Arrangement.START, SettingsWidgets.CENTER_VERTICALLY), SizeModifiers.FILL_WIDTH, composer, () -> {
            TextWidget.text(ResourceStrings.get(label, composer), new FlagFloatElement(1f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).label, composer, 0, 0, 0);
            // The stepper gets the same IntState, so its steps show at once in the value it holds.
            Callbacks.valueRow(null, 0f, ComposableLambdas.composableLambda(-82479805, new AmountContent(amount, kind), composer), composer, 384, 3);
            return Unit.INSTANCE;
        });
    }
}
