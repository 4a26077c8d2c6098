package unnamed;

import android.content.SharedPreferences;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

/**
 * Notice buttons that act on an opened message, chosen by kind: 0 accepts a pairing invite and
 * answers it, 1 finishes a pairing from an answer, 2 asks for the password of a key message,
 * 3 opens a read-once key message.
 */
public final class AcceptHandler implements Action {
    public final DecryptResult event;
    public final CachetImeService service;
    public final byte kind;

    public AcceptHandler(DecryptResult event, CachetImeService service, byte kind) {
        this.event = event;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SelfPrivateResult invite = (SelfPrivateResult) event;
                if (pair(invite.publicKey, invite.senderName)) {
                    service.sendAck();
                }
                break;
            }
            case 1: {
                SelfPublicResult answer = (SelfPublicResult) event;
                pair(answer.publicKey, answer.senderName);
                break;
            }
            case 2:
                service.switchInputMode(InputMode.OPEN_PASSWORD);
                service.clipboardItem = ((KeyResult) event).key;
                service.lastSelectedIndex = null;
                break;
            default:
                service.unlockTarget(((KeyResult) event).key, null);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Adds the contact, makes it the recipient and says so; false when the key is refused. */
    private boolean pair(byte[] publicKey, String name) {
        Contact contact = Vault.INSTANCE.addContact(publicKey, name, false);
        if (contact == null) {
            return false;
        }
        SharedPreferences prefs = Vault.prefs;
        if (prefs != null) {
            prefs.edit().putString("target", "c:".concat(contact.fingerprint())).apply();
        }
        service.refreshSealPanel();
        CachetImeService.showNotice(service, NoticeKind.DONE, service.getString(R.string.kb_ack_known, contact.name),
                null, null, null, null, null, 124);
        return true;
    }
}
