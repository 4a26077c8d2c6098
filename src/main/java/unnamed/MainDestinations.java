package unnamed;

import com.selvoto.keyboard.MainActivity;
import com.selvoto.keyboard.R;

/** The settings activity's destinations: the screen each back stack entry shows, one case per route. */
public final class MainDestinations implements TriFunction {
    public final MainActivity activity;
    public final KeyboardSession navigation;
    public final Action back;

    public MainDestinations(MainActivity activity, KeyboardSession navigation) {
        this.activity = activity;
        this.navigation = navigation;
        this.back = () -> {
            navigation.popBack();
            return Unit.INSTANCE;
        };
    }

    @Override
    public Object invoke(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (((NavBackStackEntry) entry).route) {
            case "onboarding":
                onboarding(composer);
                break;
            case "phrases":
                TextLayoutUtils.PhrasesScreen(back, composer, 0);
                break;
            case "symbols":
                new SymbolsScreen().invoke(new ScaffoldInsetsState(), composer, 0);
                break;
            case "contacts":
                VaultScreens.contactsScreen(back, open("pairing"), open("scan"), open("contact"), composer, 0);
                break;
            case "contact":
                VaultScreens.contactScreen(back, composer, 0);
                break;
            case "pairing":
                VaultScreens.pairingScreen(back, composer, 0);
                break;
            case "scan":
                new ScanScreen(activity).invoke(composer, 0);
                break;
            default:
                // home, and routes whose screens are not here yet
                home(composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /** A user not onboarded gives a name first; once it is saved, home replaces onboarding (ImeFunction kind 1). */
    private void onboarding(Composer composer) {
        nameDialog(StateFactory.mutableStateOf(true), "", () -> {
            activity.finish();
            return Unit.INSTANCE;
        }, () -> {
            navigation.router.navigate("home", new ImeFunction((byte) 1));
            return Unit.INSTANCE;
        }, composer);
    }

    /** The text dialog for our own name; a blank name is not saved, another goes to the vault (PrefsAction kind 21), then saved runs. */
    private static void nameDialog(MutableValue editing, String name, Action dismiss, Action saved, Composer composer) {
        Callback save = text -> {
            if (!StringOps.isBlank((String) text)) {
                new PrefsAction(editing, (byte) 21).invoke(text);
                saved.invoke();
            }
            return Unit.INSTANCE;
        };
        TextLayoutUtils.PhraseEditorDialog(R.string.me_name_label, name, dismiss, save, composer, 0);
    }

    private void home(Composer composer) {
        final Object empty = Composer.EMPTY;
        final Unit unit = Unit.INSTANCE;
        // The profile follows the vault while the settings are shown (PrefsAction kind 1).
        final MutableValue profile = SettingsSections.rememberState(Vault.vault, composer);
        Effects.disposable(unit, new PrefsAction(profile, (byte) 1), composer);
        final MutableValue privateMode = SettingsSections.rememberState(Vault.isPrivateMode(), composer);
        final MutableValue nameEditor = SettingsSections.rememberState(false, composer);
        final MutableValue clipHistory = SettingsSections.rememberState(ClipHistory.isEnabled(), composer);
        final MutableValue predict = SettingsSections.rememberState(Vault.isPredictEnabled(), composer);
        final MutableValue spellCorrect = SettingsSections.rememberState(Vault.isSpellCorrectEnabled(), composer);
        final MutableValue emojiSuggest = SettingsSections.rememberState(Vault.isEmojiSuggestEnabled(), composer);
        Object padding = composer.rememberedValue();
        if (padding == empty) {
            padding = new ScaffoldInsetsState();
            composer.updateRememberedValue(padding);
        }
        // A forced check that finds an update offers it in a dialog, as the keyboard's notice does.
        final MutableValue update = SettingsSections.rememberState(null, composer);
        final Action checkUpdate = () -> {
            MainActivity.executor.execute(() -> {
                final UpdateStatus status = AppUpdater.INSTANCE.checkForUpdate(activity, true);
                if (status instanceof UpdateAvailable) {
                    activity.runOnUiThread(() -> update.setValue(((UpdateAvailable) status).info));
                }
            });
            return unit;
        };
        final Action openSymbols = () -> {
            KeyboardSession.navigate(navigation, "symbols");
            return unit;
        };
        final Action openPhrases = () -> {
            KeyboardSession.navigate(navigation, "phrases");
            return unit;
        };
        new KeyboardSettingsScreen(checkUpdate, profile, privateMode, nameEditor, openSymbols, openPhrases, clipHistory, null,
                activity, predict, spellCorrect, emojiSuggest, open("contacts")).invoke(padding, composer, 0);
        // The name editor: opened by turning private mode on without a name, or by the "Your name" row.
        if ((Boolean) nameEditor.getValue()) {
            composer.startReplaceGroup(-1160254087);
            nameDialog(nameEditor, ((CipherProvider) profile.getValue()).identity.name, () -> {
                nameEditor.setValue(false);
                return unit;
            }, () -> unit, composer);
        } else {
            composer.startReplaceGroup(-1160252310);
        }
        composer.end(false);
        final DownloadInfo info = (DownloadInfo) update.getValue();
        if (info != null) {
            composer.startReplaceGroup(-1160249761);
            // Install downloads, Later snoozes this version (ContentLambda22's two buttons); both close the dialog.
            final Action close = () -> {
                update.setValue(null);
                return unit;
            };
            final String message = activity.getString(R.string.update_keyboard, activity.getString(R.string.app_name), info.versionName);
            KeyboardUiUtils.ComposeKeyboardPanel(close, ComposableLambdas.composableLambda(-1160249762, new ContentLambda22(close, activity, info, (byte) 0), composer), null, new ContentLambda22(close, activity, info, (byte) 1),
                    null, (c, changed) -> {
                        TextWidget.text(message, 16f, ColorValue.ON_SURFACE, (Composer) c);
                        return unit;
                    }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x104);
        } else {
            composer.startReplaceGroup(-1160246512);
        }
        composer.end(false);
    }

    /** Opens route above the current screen. */
    private Action open(String route) {
        return () -> {
            KeyboardSession.navigate(navigation, route);
            return Unit.INSTANCE;
        };
    }
}
