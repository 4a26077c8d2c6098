/*
 * Handles clicks on keyboard panel keys, and a fixed action code chosen at construction decides
 * what each click does. Most branches first play key feedback through the panel's view factory.
 * They then switch layers, toggle symbol lock, close the spare overlay or open symbol settings on
 * the shared KeyboardPanelView. Code 2 is the enter key: it commits any active composition,
 * otherwise it routes on the input method service's current input mode to send enter, seal text,
 * set or use a password, save a phrase or leave search.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

/**
 * Click handler for the keyboard panel's keys; the action code picks what a click does.
 */
public final class KeyActionListener implements View.OnClickListener {

    /**
     * Read on every click: codes 0 to 5 have their own cases, and any other value falls to the
     * default, which toggles symbol lock.
     */
    public final byte action;
    public final KeyboardPanelView keyboard;

    public KeyActionListener(KeyboardPanelView keyboard, byte action) {
        this.action = action;
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                KeyboardViewFactory kit = keyboard.getKit$app();
                // Throws NullPointerException if the clicked view is null, before any feedback or
                // state change; the same check repeats in the other branches that play feedback.
                v.getClass();
                kit.performKeyFeedback(v, 5);
                // Resets the emoji page to the first one before the rebuild, so the rebuilt layer
                // shows page 0.
                keyboard.setEmojiPage$app(0);
                keyboard.rebuildLayer();
                return;
            }
            case 1: {
                FrameLayout spareLayout = keyboard.spareLayout;
                if (spareLayout != null) {
                    keyboard.removeView(spareLayout);
                }
                // Cleared even when no overlay was attached, so later code always finds the field
                // null after this action.
                keyboard.spareLayout = null;
                return;
            }
            case 2: {
                KeyboardViewFactory kit = keyboard.kit;
                v.getClass();
                // Enter plays feedback kind 8, unlike the kind 5 used by every other branch that
                // plays feedback.
                kit.performKeyFeedback(v, 8);
                CachetImeService service = keyboard.listener;
                StringBuilder sb = service.beforeCursorBuffer;
                StringBuilder pathBuffer = service.passwordBuffer;
                // An active composition is only committed on this press; the mode-specific
                // handling below does not run.
                if (service.composingActive) {
                    service.commitComposing();
                    return;
                }
                // With nothing composing, clearComposition(false) runs first; the service's input
                // mode ordinal then picks the action, and any ordinal past 5 is treated as
                // unreachable.
                service.clearComposition(false);
                switch (service.inputMode.ordinal()) {
                    case 0: {
                        service.performEnter();
                        return;
                    }
                    case 1: {
                        // An empty buffer acts as a plain enter; only non-empty text goes on to
                        // sealing.
                        if (sb.length() == 0) {
                            service.performEnter();
                        } else {
                            // Seal the text to the chosen recipient, or ask for one first.
                            MessageKind recipient = Vault.getTarget();
                            if (recipient == null) {
                                service.showRecipientPicker();
                            } else {
                                String body = sb.toString();
                                if (body.length() != 0) {
                                    service.sealMessage(body, recipient, new ServiceTask(service, (byte) 14));
                                }
                            }
                        }
                        return;
                    }
                    case 2: {
                        // Password entry: a password shorter than 8 characters or made of digits only is not taken.
                        String secret = pathBuffer.toString();
                        // Empty input skips validation and only leaves password mode, storing
                        // nothing. Examples: "1234567" has 7 code points and is TOO_SHORT;
                        // "12345678" is all digits and is ONLY_DIGITS; "1234567a" breaks out at
                        // 'a' with invalid still null and is accepted.
                        if (secret.length() > 0) {
                            PasswordIssue invalid = null;
                            checks: {
                                // Length is counted in code points while the digit scan walks
                                // chars, so a surrogate pair counts once toward the 8; 48 to 57
                                // are the ASCII codes of '0' to '9'.
                                if (secret.codePointCount(0, secret.length()) >= 8) {
                                    for (int i = 0; i < secret.length(); i++) {
                                        char token = secret.charAt(i);
                                        if (!(48 <= token && token < 58)) {
                                            break checks;
                                        }
                                    }
                                    invalid = PasswordIssue.ONLY_DIGITS;
                                } else {
                                    invalid = PasswordIssue.TOO_SHORT;
                                }
                            }
                            // A rejected password returns before exitPasswordMode, so the service
                            // stays in password mode and the user can keep typing.
                            if (invalid != null) {
                                return; // nothing is changed
                            }
                        }
                        service.exitPasswordMode();
                        if (secret.length() > 0) {
                            // An accepted password is stored in fieldKey2 and confirmed with a
                            // LOCKED notice; the seal panel is refreshed whether or not a password
                            // was given.
                            service.fieldKey2 = secret;
                            String message = service.getString(R.string.kb_password_set);
                            message.getClass();
                            CachetImeService.showNotice(service, NoticeKind.LOCKED, message, null, null, null, null, null, 124);
                        }
                        service.refreshSealPanel();
                        return;
                    }
                    case 3: {
                        // Buffer, item and index are captured before exitPasswordMode runs. The
                        // index then decides between decrypting an entry and unlocking the target,
                        // and nothing happens when the item is missing or the password is empty.
                        String secret = pathBuffer.toString();
                        KeyRecord itemCallback = service.clipboardItem;
                        Integer indexCallback = service.lastSelectedIndex;
                        service.exitPasswordMode();
                        if (itemCallback != null && secret.length() != 0) {
                            if (indexCallback != null) {
                                service.decryptEntry(indexCallback, itemCallback, secret);
                            } else {
                                service.unlockTarget(itemCallback, secret);
                            }
                        }
                        return;
                    }
                    case 4: {
                        // Phrase editing: the pair holds the target id and, when editing, the existing phrase id.
                        FieldKey sniff = service.autoCorrectPair;
                        if (sniff == null) {
                            service.exitPhraseMode();
                        } else {
                            int itemId = ((Number) sniff.first).intValue();
                            Integer existingId = (Integer) sniff.second;
                            // Whitespace is trimmed first. Empty text with an existing id posts an
                            // IdTask update, and non-empty text edits the existing phrase through
                            // a Mapper task or adds a new one. Empty text with no existing id
                            // stores nothing.
                            String value = StringOps.trim(service.phraseBuffer.toString()).toString();
                            if (value.length() == 0 && existingId != null) {
                                SharedPreferences sharedPreferences = PhraseStore.prefs;
                                int id = ((Number)existingId).intValue();
                                PhraseStore.update(itemId, new IdTask(id, (byte)7));
                            } else if (value.length() != 0) {
                                if (existingId != null) {
                                    SharedPreferences sharedPreferences = PhraseStore.prefs;
                                    int existing = ((Number)existingId).intValue();
                                    Mapper entryEdit = new Mapper((byte)1, existing, value);
                                    PhraseStore.update(itemId, new MappedTask(entryEdit, (byte)9));
                                } else {
                                    PhraseStore.add(value, itemId);
                                }
                            }
                            // The clips view is reopened only when a keyboard view exists; with no
                            // pair set, the mode is simply exited.
                            service.exitPhraseMode();
                            KeyboardPanelView holo = service.keyboardView;
                            if (holo != null) {
                                holo.openClips(true);
                            }
                        }
                        return;
                    }
                    case 5: {
                        service.exitSearchMode(true);
                        return;
                    }
                    default: {
                        Checks.unreachable();
                        return;
                    }
                }
            }
            case 3: {
                KeyboardViewFactory kit = keyboard.getKit$app();
                v.getClass();
                kit.performKeyFeedback(v, 5);
                SymbolLayouts.openSymbolSettings(keyboard);
                return;
            }
            case 4: {
                KeyboardViewFactory kit = keyboard.getKit$app();
                v.getClass();
                kit.performKeyFeedback(v, 5);
                // Empties the split selection state before returning to the home layer.
                keyboard.splitPieces = EmptyItems.INSTANCE;
                keyboard.splitPicked.clear();
                keyboard.setLayer(keyboard.getHomeLayer$app());
                return;
            }
            case 5: {
                KeyboardViewFactory kit = keyboard.getKit$app();
                v.getClass();
                kit.performKeyFeedback(v, 5);
                keyboard.setLayer(keyboard.getSymbolReturn$app());
                return;
            }
            default: {
                KeyboardViewFactory kit = keyboard.getKit$app();
                v.getClass();
                kit.performKeyFeedback(v, 5);
                // Flips the symbol lock, then rebuilds so the current layer reflects the new lock
                // state.
                keyboard.setSymbolLock$app(!keyboard.getSymbolLock$app());
                keyboard.rebuildLayer();
                return;
            }
        }
    }
}
