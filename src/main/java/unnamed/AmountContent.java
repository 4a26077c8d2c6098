package unnamed;

import android.content.SharedPreferences;

/**
 * A stepper: minus, the amount, plus. Kind 3 is the clipboard history's size ("clipMax", 5 to 100 by 5), kind 4 the
 * keyboard height in percent ("kbHeight", 85 to 125 by 5); each step is written to the prefs at once.
 */
public final class AmountContent implements BinaryOperation {
    public final IntState amount;
    public final byte kind;

    public AmountContent(IntState amount, byte kind) {
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int value = amount.getValue();
        int min = kind == 3 ? 5 : 85;
        int max = kind == 3 ? 100 : 125;
        SettingsWidgets.button("\u2212", () -> step(Math.max(min, value - 5)), composer);
        TextWidget.text(kind == 3 ? String.valueOf(value) : value + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).title, composer, 0, 0, 0);
        SettingsWidgets.button("+", () -> step(Math.min(max, value + 5)), composer);
        return Unit.INSTANCE;
    }

    private Object step(int value) {
        amount.setValue(value);
        SharedPreferences prefs = kind == 3 ? ClipHistory.prefs : Vault.prefs;
        if (prefs == null) {
            Checks.throwUninitialized("prefs");
        }
        prefs.edit().putInt(kind == 3 ? "clipMax" : "kbHeight", value).apply();
        return Unit.INSTANCE;
    }
}
