/*
 * Action that puts the captured InputStyle into the mutable state and saves the style's enum name
 * under the "style" key in Vault.prefs. Both variant branches perform identical steps.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ThemeStyleSaver implements Action {
    public final byte variant;
    public final InputStyle style;
    public final MutableValue state$delegate;

    public ThemeStyleSaver(InputStyle key, MutableValue mutableValue, byte variant) {
        this.variant = variant;
        this.style = key;
        this.state$delegate = mutableValue;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableValue mutableValue = this.state$delegate;
        final InputStyle key = this.style;
        switch (variant) {
            case 0:
                // The state is set before prefs is checked, so it changes even when prefs is
                // uninitialised.
                mutableValue.setValue(key);
                key.getClass();
                SharedPreferences sharedPreferences = Vault.prefs;
                if (sharedPreferences != null) {
                    // SharedPreferences.apply writes in the background, so invoke returns without
                    // waiting for the disk write.
                    sharedPreferences.edit().putString("style", key.name()).apply();
                    return unit;
                }
                // With prefs still null, throwUninitialized is called with the name "prefs".
                Checks.throwUninitialized("prefs");
                throw null;
            default:
                mutableValue.setValue(key);
                key.getClass();
                SharedPreferences prefs = Vault.prefs;
                if (prefs != null) {
                    prefs.edit().putString("style", key.name()).apply();
                    return unit;
                }
                Checks.throwUninitialized("prefs");
                throw null;
        }
    }
}
