/*
 * One callback class serves many settings actions, chosen by the kind byte fixed at construction
 * and all acting on one shared MutableValue. Most kinds store the argument in state, sometimes
 * trimmed or filtered first, and the boolean toggles also persist it under a fixed key in
 * SharedPreferences. Two kinds register a StateUpdater listener in a shared, locked listener
 * collection and return a Disposable. Two others treat the state as a function and call it with
 * the argument. All other kinds return Unit.INSTANCE, except kind 11, which returns a Float.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;

public final class PrefsAction implements Callback2 {
    public final byte kind;
    public final MutableValue state;

    public PrefsAction(MutableValue state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * A kind outside 0 to 24 falls to default, which casts the argument to Offset; an argument of
     * the wrong type for any kind fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0, 2 and 7 all do the same thing: store the argument as a Transform.
            case 0:
                this.state.setValue((Transform) obj);
                return Unit.INSTANCE;
            case 1: {
                DisposableScope observer = (DisposableScope) obj;
                // This getClass() call, like those in the String cases, throws
                // NullPointerException for a null argument before state is touched.
                observer.getClass();
                StateUpdater listener = new StateUpdater(this.state, (byte) 1);
                Vault vault = Vault.INSTANCE;
                // The add is done while holding the lock on Vault.listeners, so it is serialized
                // with other code that locks the same collection; kind 6 does the same on
                // ClipHistory.listeners.
                synchronized (Vault.listeners) {
                    Vault.listeners.add(listener);
                }
                // The returned Disposable is built from the same listener that was just added,
                // using a different kind byte from the one kind 6 uses.
                return new Disposable(listener, (byte) 4);
            }
            case 2:
                this.state.setValue((Transform) obj);
                return Unit.INSTANCE;
            case 3: {
                String keyword = (String) obj;
                keyword.getClass();
                this.state.setValue(keyword);
                return Unit.INSTANCE;
            }
            case 4: {
                String keyword = (String) obj;
                keyword.getClass();
                // Kind 4 passes the string with limit 24 to StringOps.take and kind 5 passes it
                // with 500, while kinds 3, 8, 9 and 23 store the string unchanged.
                this.state.setValue(StringOps.take(keyword, 24));
                return Unit.INSTANCE;
            }
            case 5: {
                String keyword = (String) obj;
                keyword.getClass();
                this.state.setValue(StringOps.take(keyword, 500));
                return Unit.INSTANCE;
            }
            case 6: {
                DisposableScope observer = (DisposableScope) obj;
                observer.getClass();
                StateUpdater listener = new StateUpdater(this.state, (byte) 18);
                synchronized (ClipHistory.listeners) {
                    ClipHistory.listeners.add(listener);
                }
                return new Disposable(listener, (byte) 11);
            }
            case 7:
                this.state.setValue((Transform) obj);
                return Unit.INSTANCE;
            case 8: {
                String keyword = (String) obj;
                keyword.getClass();
                this.state.setValue(keyword);
                return Unit.INSTANCE;
            }
            case 9: {
                String keyword = (String) obj;
                keyword.getClass();
                this.state.setValue(keyword);
                return Unit.INSTANCE;
            }
            case 10: {
                // The Boolean is unboxed and boxed again, so a null argument throws
                // NullPointerException here.
                Object bool = Boolean.valueOf(((Boolean) obj).booleanValue());
                this.state.setValue(bool);
                return Unit.INSTANCE;
            }
            case 11: {
                float key = ((Float) obj).floatValue();
                // Here state holds a Callback2 over floats: the argument goes in boxed, and
                // whatever Number comes back is returned as a Float.
                return Float.valueOf(((Number) ((Callback2) this.state.getValue()).invoke(Float.valueOf(key))).floatValue());
            }
            case 12: {
                boolean st = ((Boolean) obj).booleanValue();
                // Kinds 12 to 20 set state first and then persist the value under their own key;
                // if the prefs field is null, Checks.throwUninitialized is called and nothing is
                // written. apply() updates the in-memory preferences at once and writes to disk in
                // the background.
                this.state.setValue(Boolean.valueOf(st));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("shuangpinHints", st).apply();
                return Unit.INSTANCE;
            }
            case 13: {
                boolean st2 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st2));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("keySound", st2).apply();
                return Unit.INSTANCE;
            }
            case 14: {
                boolean st3 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st3));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("keyVibrate", st3).apply();
                return Unit.INSTANCE;
            }
            case 15: {
                boolean st4 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st4));
                // This toggle alone writes to ClipHistory.prefs, not Vault.prefs.
                SharedPreferences prefs = ClipHistory.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("clipHistory", st4).apply();
                return Unit.INSTANCE;
            }
            case 16: {
                boolean st5 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st5));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("predict", st5).apply();
                return Unit.INSTANCE;
            }
            case 17: {
                boolean st6 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st6));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("spellCorrect", st6).apply();
                return Unit.INSTANCE;
            }
            case 18: {
                boolean st7 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st7));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("cloud", st7).apply();
                return Unit.INSTANCE;
            }
            case 19: {
                boolean st8 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st8));
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("emojiSuggest", st8).apply();
                return Unit.INSTANCE;
            }
            case 20: {
                boolean st9 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(st9));
                Vault vault = Vault.INSTANCE;
                SharedPreferences prefs = Vault.prefs;
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("traditional", st9).apply();
                return Unit.INSTANCE;
            }
            case 21: {
                String keyword = (String) obj;
                keyword.getClass();
                // The vault edit is sent with the keyword first, and state is then reset to false.
                Vault.INSTANCE.updateVault(new VaultEdit(keyword, (byte) 7));
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22: {
                String keyword = (String) obj;
                keyword.getClass();
                // Locale.ROOT keeps the lowering independent of the device locale, and the filter
                // below keeps only lowercase ASCII letters before the result goes to
                // StringOps.take with 12. Example: "Ab-c 1d" lowers to "ab-c 1d" and filters to
                // "abcd".
                String lowered = keyword.toLowerCase(Locale.ROOT);
                lowered.getClass();
                StringBuilder sb = new StringBuilder();
                // keep only the ASCII letters a..z
                for (char tableId : lowered.toCharArray()) {
                    // '{' is the character right after 'z', so this test admits 'z' and stops
                    // before '{'.
                    if (tableId >= 'a' && tableId < '{') {
                        sb.append(tableId);
                    }
                }
                this.state.setValue(StringOps.take(sb.toString(), 12));
                return Unit.INSTANCE;
            }
            case 23: {
                String keyword = (String) obj;
                keyword.getClass();
                this.state.setValue(keyword);
                return Unit.INSTANCE;
            }
            case 24: {
                String keyword = (String) obj;
                keyword.getClass();
                // StringOps2.replace gets "\n" and an empty replacement before the 12-character
                // take, so the limit applies to the replaced text.
                this.state.setValue(StringOps.take(StringOps2.replace(keyword, "\n", ""), 12));
                return Unit.INSTANCE;
            }
            default: {
                // The default kind treats state as a callback and hands it the Offset; the
                // callback's result is discarded.
                Offset delta = (Offset) obj;
                ((Callback2) this.state.getValue()).invoke(delta);
                return Unit.INSTANCE;
            }
        }
    }
}
