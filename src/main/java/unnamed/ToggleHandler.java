/*
 * Handles the private-mode switch: it updates the switch state, saves the choice under "private",
 * and when the mode is turned on while the profile name is blank, it opens the name editor.
 */
package unnamed;

import android.content.SharedPreferences;

/** The private-mode switch: stores "private"; turning it on without a name yet opens the name editor. */
public final class ToggleHandler implements Callback2 {
    public final StateValue privateMode;
    public final StateValue profile;
    public final MutableValue nameEditor;
    public final byte kind;

    public ToggleHandler(StateValue privateMode, StateValue profile, MutableValue nameEditor, byte kind) {
        this.privateMode = privateMode;
        this.profile = profile;
        this.nameEditor = nameEditor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        boolean on = (Boolean) checked;
        ((MutableValue) privateMode).setValue(on);
        SharedPreferences prefs = Vault.prefs;
        // A missing prefs is passed to Checks.throwUninitialized before the edit is attempted.
        if (prefs == null) {
            Checks.throwUninitialized("prefs");
        }
        prefs.edit().putBoolean("private", on).apply();
        // Only turning the mode on can open the editor; turning it off leaves the editor state as
        // it is.
        if (on && StringOps.isBlank(((CipherProvider) profile.getValue()).identity.name)) {
            nameEditor.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
