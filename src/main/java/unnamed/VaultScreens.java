/*
 * Composes the contacts list, a contact's screen and the pairing screen from shared row,
 * icon-button and top-bar helpers. The opened state links the screens: a row tap in the list sets
 * it, and the contact screen looks that contact up again by fingerprint in the vault. Each screen
 * reads the vault through remembered state, and a disposable PrefsAction effect keeps that state
 * in step. Each composable that starts a restart group stores an operation holding its arguments
 * in the scope it ends, when there is one, so the runtime can compose it again by itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import com.selvoto.keyboard.R;

/** The contacts and groups screens: the list, a contact's screen and pairing, and their rows. */
public final class VaultScreens {
    /** The contact whose screen is open: a tap on its row sets it. */
    public static final MutableState opened = StateFactory.mutableStateOf(null);

    /** The back arrow's placeholder art: one solid triangle pointing to the start. */
    static final UiShape BACK_ARROW = (width, height, density) -> {
        // The tip of the triangle sits at a quarter of the width on the middle line, and its base
        // stands at three quarters of the width, from 20% to 80% of the height: at 24 px square
        // the tip is at (6, 12) and the base runs from (18, 4.8) to (18, 19.2).
        Path path = new Path();
        path.moveTo(width * 0.25f, height * 0.5f);
        path.lineTo(width * 0.75f, height * 0.2f);
        path.lineTo(width * 0.75f, height * 0.8f);
        path.close();
        return path;
    };

    /** The pairing screen's title in its top bar. */
    static final ComposableContent PAIRING_TITLE = title(-1184216349, R.string.pair_title);

    /**
     * The title of the contacts list, taken from the private-mode string.
     */
    static final ComposableContent CONTACTS_TITLE = title(-1184216350, R.string.private_mode_title);

    /**
     * Builds a title slot that shows the string resource text; each title passes its own key, so
     * the two slots keep separate groups.
     */
    static ComposableContent title(int key, int text) {
        return new ComposableContent(key, false, (BinaryOperation) (c, changed) -> {
            TextWidget.text(ResourceStrings.get(text, (Composer) c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        });
    }

    /** A group's row: its name, in the vault's current spelling when the group is still there; a tap runs onClick (none when null). */
    public static void groupRow(Group group, Vault vault, Action onClick, Composer composer, int changed) {
        composer.startRestartGroup(1830566154);
        // The name is read by id from the current Vault.vault, not from the vault argument, so a
        // renamed group shows its new name; when the group is gone or there is no vault, the row
        // falls back to the name it was built with.
        CipherProvider data = Vault.vault;
        Group current = data == null ? null : data.findGroup(group.id);
        String name = (current != null ? current : group).name;
        // The avatar is drawn at 40 from the same name with its flag set, while contact rows set
        // that flag only for unverified contacts.
        listRow(name, null, onClick, (c, f) -> {
            SettingsWidgets.avatar(name, 40f, true, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0);
        // When the runtime returns a scope, the operation stored in it holds this call's
        // arguments, so the row can be composed again by itself.
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new DispatchLambda(group, vault, onClick, changed);
        }
    }

    /** A contact's row: its name over whether its key was checked in person; a tap runs onClick. */
    public static void contactRow(Contact contact, Vault vault, Action onClick, Composer composer, int changed) {
        // The subtitle is the verified or the unverified string, chosen for each contact at every
        // composition.
        String state = ResourceStrings.get(contact.verified ? R.string.contact_verified : R.string.contact_unverified, composer);
        listRow(contact.name, state, onClick, (c, f) -> {
            SettingsWidgets.avatar(contact.name, 40f, !contact.verified, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** A full-width row: leading (none when null), then title over subtitle (none when null); a tap runs onClick (none when null). */
    public static void listRow(String title, String subtitle, Action onClick, BinaryOperation leading, Composer composer, int changed) {
        composer.startRestartGroup(-1514129431);
        TypeScale type = (TypeScale) composer.consume(TypeScaleLocals.LOCAL);
        long muted = ThemeColors.fromToken(ColorRole.OnSurfaceVariant, composer);
        // With no onClick the row only fills the width and takes no taps.
        ComposeModifier row = onClick == null ? SizeModifiers.FILL_WIDTH : ClickModifiers.clickable(SizeModifiers.FILL_WIDTH, true, null, onClick, 0);
        Layouts.layout(new RowMeasurePolicy(new SpacedArrangement(16f, null), SettingsWidgets.CENTER_VERTICALLY), Paddings.paddingSymmetric(row, 0f, 8f),
                composer, () -> {
                    // The key of this replace group changes with whether leading is present, so
                    // adding or dropping the leading slot doesn't reuse the slots of the other
                    // branch.
                    composer.startReplaceGroup(leading == null ? 0 : 1);
                    if (leading != null) leading.invoke(composer, 0);
                    composer.end(false);
                    // Title and subtitle stack 2 dp apart and are aligned to the start, in a
                    // column placed after leading.
                    Layouts.layout(new ColumnMeasurePolicy(new SpacedArrangement(2f, null), new HorizontalBias(-1f)), new FlagFloatElement(1f, true),
                            composer, () -> {
                                TextWidget.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, type.title, composer, 0, 0, 0);
                                composer.startReplaceGroup(subtitle == null ? 0 : 1);
                                if (subtitle != null) {
                                    // The subtitle uses the muted OnSurfaceVariant colour and the
                                    // body style, while the title above uses the title style.
                                    TextWidget.text(subtitle, null, muted, 0L, null, 0L, null, 0L, 0, false, 1, 0, type.body, composer, 0, 0, 0);
                                }
                                composer.end(false);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                });
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ComposeLambda(title, subtitle, onClick, leading, changed, (byte) 7);
        }
    }

    /** A 48 dp button showing icon, a solid shape 24 dp across, in tint (the content colour when null). */
    public static void iconButton(Action onClick, ComposeModifier modifier, UiShape icon, ColorValue tint, Composer composer, int changed) {
        composer.startRestartGroup(-1146391296);
        // A null tint falls back to LocalColors.current and a null modifier to the empty modifier;
        // in every case the touch target is 48 by 48 dp.
        long color = (tint != null ? tint : (ColorValue) composer.consume(LocalColors.current)).value;
        ComposeModifier button = ClickModifiers.clickable(SizeModifiers.size(modifier == null ? EmptyModifier.INSTANCE : modifier, 48f, 48f), true, null, onClick, 0);
        Layouts.layout(new BoxMeasurePolicy(new Alignment(0f, 0f), false), button, composer, () -> {
            // The icon is drawn as the background shape of a 24 dp spacer centred in the box, so
            // the art fills a 24 dp square in color.
            Spacers.spacer(composer, Backgrounds.background(SizeModifiers.size(EmptyModifier.INSTANCE, 24f, 24f), color, icon));
            return Unit.INSTANCE;
        });
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ComposeLambda(onClick, modifier, icon, tint, changed, (byte) 4);
        }
    }

    /** The top bar of a screen: back, then title; actions (none when null) at its end. */
    static void topBar(Action onBack, BinaryOperation title, TriFunction actions, Composer composer) {
        // The back icon is a NavigationIcon around onBack, and the last argument differs only by
        // whether actions is null.
        KeyboardContent.render(title, null, ComposableLambdas.composableLambda(-856094943, new NavigationIcon(onBack, (byte) 26), composer),
                actions, 0f, null, null, composer, 0, actions == null ? 250 : 242);
    }

    /**
     * The contacts and groups list: onPair opens pairing, onOpen the contact a row tap puts in opened; onScan, when given, is the
     * bar's action. The list follows the vault while it is shown (PrefsAction kind 1).
     */
    public static void contactsScreen(Action onBack, Action onPair, Action onScan, Action onOpen, Composer composer, int changed) {
        composer.startRestartGroup(-1707185066);
        // The effect keeps this remembered copy of the vault in step, and reading it below ties
        // this composition to it.
        MutableValue profile = SettingsSections.rememberState(Vault.vault, composer);
        Effects.disposable(Unit.INSTANCE, new PrefsAction(profile, (byte) 1), composer);
        // Reading the vault here composes the list again when it changes.
        profile.getValue();
        Layouts.layout(new ColumnMeasurePolicy(Arrangement.TOP, new HorizontalBias(-1f)), SizeModifiers.FILL_SIZE, composer, () -> {
            // Without onScan the top bar gets no actions slot at all, rather than an empty one.
            topBar(onBack, CONTACTS_TITLE, onScan == null ? null : ComposableLambdas.composableLambda(-1707185067,
                    (TriFunction) (scope, c, f) -> SettingsWidgets.button(ResourceStrings.get(R.string.scan_code, (Composer) c), onScan, (Composer) c),
                    composer), composer);
            // The list body receives onOpen, the vault, onPair and the opened state together.
            ComposableLambdas.composableLambda(-1707185068, new ComposeLambda(onOpen, Vault.INSTANCE, onPair, opened), composer).invoke(composer, 0);
            return Unit.INSTANCE;
        });
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ComposeLambda(onBack, onPair, onScan, onOpen, changed, (byte) 6);
        }
    }

    /**
     * The open contact's screen (SettingsScreenContent kind 0) with its rename and remove dialogs; removing goes back. It follows
     * the vault, so a change shows at once.
     */
    public static void contactScreen(Action onBack, Composer composer, int changed) {
        composer.startRestartGroup(1250530118);
        Object empty = Composer.EMPTY;
        MutableValue profile = SettingsSections.rememberState(Vault.vault, composer);
        Effects.disposable(Unit.INSTANCE, new PrefsAction(profile, (byte) 1), composer);
        MutableValue renaming = SettingsSections.rememberState(false, composer);
        MutableValue removing = SettingsSections.rememberState(false, composer);
        // The contact is looked up again by fingerprint in the remembered vault, so changes made
        // elsewhere show here; when nothing is opened or the contact is gone, nothing is drawn.
        Contact shown = (Contact) opened.getValue();
        Contact contact = shown == null ? null : ((CipherProvider) profile.getValue()).findContact(shown.fingerprint());
        // Keys 0 to 5 of these replace groups stay distinct across the branches, so turning a
        // dialog on or off doesn't reuse the slots of another branch.
        if (contact == null) {
            composer.startReplaceGroup(0);
        } else {
            composer.startReplaceGroup(1);
            String name = contact.name;
            ComposableContent bar = ComposableLambdas.composableLambda(1250530117, (BinaryOperation) (c, f) -> {
                topBar(onBack, (c2, f2) -> {
                    TextWidget.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, (Composer) c2, 0, 0, 0);
                    return Unit.INSTANCE;
                }, null, (Composer) c);
                return Unit.INSTANCE;
            }, composer);
            TextLayoutUtils.ModalSheetContent(null, bar, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(1250530116, new SettingsScreenContent(contact, renaming, removing, (byte) 0), composer),
                    composer, 805306416, 509);
            if ((Boolean) renaming.getValue()) {
                composer.startReplaceGroup(2);
                // The trimmed name goes through Vault.uniqueContactName along with the contact's
                // own fingerprint, and the new Contact keeps the key, the added time and the
                // verified flag; a blank entry leaves the dialog open.
                Callback rename = text -> {
                    // A blank name is not saved; another becomes unique among the other contacts.
                    if (!StringOps.isBlank((String) text)) {
                        Contact renamed = new Contact(Vault.uniqueContactName(((String) text).trim(), contact.fingerprint()), contact.publicKey,
                                contact.addedAt, contact.verified);
                        Vault.INSTANCE.updateVault(new ListItemReplacer(contact, renamed, (byte) 0));
                        renaming.setValue(false);
                    }
                    return Unit.INSTANCE;
                };
                TextLayoutUtils.PhraseEditorDialog(R.string.contact_rename, name, new StateAction(renaming, (byte) 29), rename, composer, 384);
            } else {
                composer.startReplaceGroup(3);
            }
            composer.end(false);
            if ((Boolean) removing.getValue()) {
                composer.startReplaceGroup(4);
                // The remove action is remembered, so while the dialog stays up, later
                // compositions reuse the first instance and the contact it captured.
                Object onRemove = composer.rememberedValue();
                if (onRemove == empty) {
                    onRemove = (Action) () -> {
                        // The vault update runs first, then the dialog closes, then onBack leaves
                        // the screen, which would otherwise find no contact and draw nothing.
                        Vault.INSTANCE.updateVault(new ListItemUpdater(contact, (byte) 1));
                        removing.setValue(false);
                        return onBack.invoke();
                    };
                    composer.updateRememberedValue(onRemove);
                }
                // The confirmation text puts the contact's name into the format of the resource
                // string.
                SettingsWidgets.confirmDialog(String.format(ResourceStrings.get(R.string.contact_remove_confirm, composer), name),
                        new StateAction(removing, (byte) 29), (Action) onRemove, composer, 48);
            } else {
                composer.startReplaceGroup(5);
            }
            composer.end(false);
        }
        composer.end(false);
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = (c, f) -> {
                // The restart calls contactScreen again with onBack and with the changed flags,
                // their lowest bit set.
                contactScreen(onBack, (Composer) c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Pairing: step 0 shows our code (as a QR picture too) and takes the other's; step 1 asks to accept the contact it names; step
     * 2 says who was paired. The bar's actions change with the step (PairingActions).
     */
    public static void pairingScreen(Action onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1473410707);
        // Five pieces of state outlive each composition: the typed code, a refusal to show, the
        // pending scan, the pairing result and the step.
        MutableValue text = SettingsSections.rememberState("", composer);
        MutableValue refusal = SettingsSections.rememberState(null, composer);
        MutableValue pending = SettingsSections.rememberState(null, composer);
        MutableValue result = SettingsSections.rememberState(null, composer);
        Object stepValue = composer.rememberedValue();
        if (stepValue == Composer.EMPTY) {
            stepValue = new IntState(0);
            composer.updateRememberedValue(stepValue);
        }
        IntState step = (IntState) stepValue;
        Object code = composer.rememberedValue();
        // The invite is encoded into a 256 px QR bitmap only on the first composition, and later
        // compositions reuse the remembered picture.
        if (code == Composer.EMPTY) {
            code = new BitmapWrapper(qrCode(PairingReply.invite(), 256));
            composer.updateRememberedValue(code);
        }
        BitmapWrapper picture = (BitmapWrapper) code;
        TypeScale type = (TypeScale) composer.consume(TypeScaleLocals.LOCAL);
        Layouts.layout(new ColumnMeasurePolicy(Arrangement.TOP, new HorizontalBias(-1f)), SizeModifiers.FILL_SIZE, composer, () -> {
            // The top bar receives the step and the pending and result states, so its actions can
            // follow the step.
            ComposableLambdas.composableLambda(-1473410708, new ComposeLambda(onBack, pending, result, step, (byte) 8), composer).invoke(composer, 0);
            ComposeModifier body = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.FILL_WIDTH, ScrollModifiers.rememberScrollState(composer), false, 14),
                    20f, 8f, 20f, 20f);
            Layouts.layout(new ColumnMeasurePolicy(new SpacedArrangement(12f, null), new HorizontalBias(-1f)), body, composer, () -> {
                int current = step.getValue();
                // Keying the body's group by the step keeps the content of each step in its own
                // slots.
                composer.startReplaceGroup(current);
                if (current == 0) {
                    TextWidget.text(ResourceStrings.get(R.string.pair_own_code, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            type.title, composer, 0, 0, 0);
                    // The 256 px picture is shown in a 240 dp square, centred.
                    Images.image(picture, SizeModifiers.size(EmptyModifier.INSTANCE, 240f, 240f), new Alignment(0f, 0f), null, composer, 0);
                    TextWidget.text(ResourceStrings.get(R.string.pair_their_code, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            type.title, composer, 0, 0, 0);
                    new StateLambda(text, (byte) 0).invoke(composer, 0);
                    ScanResult refused = (ScanResult) refusal.getValue();
                    composer.startReplaceGroup(refused == null ? 0 : 1);
                    if (refused != null) {
                        // Scanning our own code, scanning a contact already saved, or any other
                        // refusal each gets its own message, and the last case uses the
                        // not-a-message text.
                        String message = refused == SimpleScan.ownCode ? ResourceStrings.get(R.string.scan_mine, composer)
                                : refused instanceof KnownContactScan
                                        ? String.format(ResourceStrings.get(R.string.scan_already, composer), ((KnownContactScan) refused).contact.name)
                                        : ResourceStrings.get(R.string.multi_not_message, composer);
                        TextWidget.text(message, null, ThemeColors.fromToken(ColorRole.OnSurfaceVariant, composer), 0L, null, 0L, null, 0L, 0, false,
                                0, 0, type.body, composer, 0, 0, 0);
                    }
                    composer.end(false);
                    // This part receives the refusal, the typed text, the step and the pending
                    // scan.
                    ComposableLambdas.composableLambda(-1473410709, new ComposeLambda(refusal, text, step, pending), composer).invoke(composer, 0);
                } else if (current == 1) {
                    ScanResult scan = (ScanResult) pending.getValue();
                    // Code scans and link scans both carry a ContactCode, and for any other value
                    // the name shown is empty; only a link scan selects the received-ack text.
                    ContactCode other = scan instanceof ContactCodeScan ? ((ContactCodeScan) scan).code
                            : scan instanceof ContactLinkScan ? ((ContactLinkScan) scan).link : null;
                    TextWidget.text(String.format(ResourceStrings.get(scan instanceof ContactLinkScan ? R.string.kb_ack_received : R.string.kb_invite_received,
                                    composer), other == null ? "" : other.name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, type.title, composer, 0, 0, 0);
                } else {
                    // Every step other than 0 and 1 shows the paired result, formatted into the
                    // known-contact string.
                    TextWidget.text(String.format(ResourceStrings.get(R.string.kb_ack_known, composer), result.getValue()), null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, type.title, composer, 0, 0, 0);
                }
                composer.end(false);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = (c, f) -> {
                pairingScreen(onBack, (Composer) c, ComposeUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** text as a QR code (UTF-8, so the sealed text's characters come back unchanged), size px square, dark modules on white. */
    static Bitmap qrCode(String text, int size) {
        BitMatrix matrix;
        try {
            // The UTF-8 hint makes the writer encode non-ASCII characters as UTF-8, and a
            // WriterException is rethrown as an IllegalArgumentException.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        // Width and height are read from the matrix rather than taken from size, and the pixels
        // are filled row by row at y * width + x; at 256 by 256 that is 65536 values.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 stores both colours opaque, with eight bits for each channel.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
