/*
 * Callback whose behavior is selected by mode. Mode 0 resets state to the initial scan message and
 * returns a NoOpCallback. Any other mode handles a scanned string, but only while state holds
 * null, so a message already shown blocks further scans. The string is parsed into a ScanResult,
 * and the matching branch updates contacts or groups through Vault. The resulting message, if any,
 * is stored in state, and Unit is returned.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

import java.util.Objects;

public final class ScanResultHandler implements Callback {
    public final byte mode;
    public final Context context;
    public final MutableValue state;

    public ScanResultHandler(Context context, MutableValue state, byte mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.mode) {
            case 0: {
                this.state.setValue(ScanMessages.initial(this.context));
                return new NoOpCallback();
            }
            default: {
                Object message;
                // While a message is pending, the scanned value is ignored and nothing is parsed.
                if ((((ScanMessage) this.state.getValue())) == null) {
                    // value must be a String here; any other type raises ClassCastException.
                    ScanResult scanResult = BundleUtils.parseScan(((String) value));
                    message = null;
                    if ((scanResult instanceof ContactCodeScan)) {
                        ContactCode code = ((ContactCodeScan) scanResult).code;
                        // A null return from addContact leaves message null, so state stays null
                        // and the next scan is processed.
                        Contact added = Vault.INSTANCE.addContact(code.key, code.name, true);
                        if ((added != null)) {
                            message = new ContactAddedMessage(added.name);
                        }
                    }
                    else if ((scanResult instanceof ContactLinkScan)) {
                        // Handled the same way as ContactCodeScan, using the link's key and name.
                        ContactCode link = ((ContactLinkScan) scanResult).link;
                        Contact added = Vault.INSTANCE.addContact(link.key, link.name, true);
                        if ((added != null)) {
                            message = new ContactAddedMessage(added.name);
                        }
                    }
                    else if ((scanResult instanceof KnownContactScan)) {
                        Contact known = ((KnownContactScan) scanResult).contact;
                        // Replaces the stored contact with a copy that keeps its name, key and
                        // addedAt but has the last flag set to true.
                        Vault.INSTANCE.updateVault(new ListItemReplacer(known, new Contact(known.name, known.publicKey, known.addedAt, true), (byte)0));
                        message = new TextMessage(Objects.requireNonNull(this.context.getString(R.string.scan_already, known.name)), true);
                    }
                    else if ((scanResult instanceof GroupInviteScan)) {
                        Group invite = ((GroupInviteScan) scanResult).invite;
                        // A stored group keeps its name and join time, and only the id and key
                        // come from the invite. For example, an existing group named X with
                        // addedAt t keeps X and t, while a new group takes invite.name and the
                        // current time.
                        Group existing = Vault.vault
                                .findGroup(invite.id);
                        String groupName = existing == null ? null : existing.name;

                        // This also falls back to the invite's name when the stored group has a
                        // null name.
                        if(groupName == null) {
                            groupName = invite.name;
                        }

                        long joinedAt = existing == null ? System.currentTimeMillis() : existing.addedAt;
                        Group entry = new Group(invite.id, groupName, invite.key, joinedAt);
                        Vault.INSTANCE.updateVault(new GroupEntryWriter(entry, (byte) 0));
                        message = new TextMessage(Objects.requireNonNull(this.context.getString(R.string.kb_group_joined, groupName)), true);
                    }
                    else if ((scanResult instanceof KnownGroupScan)) {
                        message = new TextMessage(Objects.requireNonNull(this.context.getString(R.string.kb_group_invite_known, ((KnownGroupScan) scanResult).group.name)), true);
                    }
                    else if (((scanResult.equals(SimpleScan.ownCode)))) {
                        // This is the only TextMessage built here with false as its second
                        // argument; every other branch passes true.
                        message = new TextMessage(Objects.requireNonNull(this.context.getString(R.string.scan_mine)), false);
                    }
                    else if (!scanResult.equals(SimpleScan.unrecognized)) {
                        Checks.unreachable();
                        return message;
                    }

                    // Only a non-null message is written, so failed adds and unrecognized codes
                    // leave state null.
                    if (message != null) {
                        this.state.setValue(message);
                    }
                }

                // The message variable is reused for the return value. Every non-zero mode returns
                // Unit unless it stops in the branch above.
                message = Unit.INSTANCE;
                return message;
            }
        }
    }
}
