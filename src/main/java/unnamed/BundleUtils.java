package unnamed;

import java.util.ArrayList;

/** Static helpers; parseScan reads scanned codes. */
public final class BundleUtils {
    /**
     * A code holds the same text as a message: a pairing invite or its answer (a contact), or a
     * group invite that the vault's contacts can open. Only the first entry counts.
     */
    public static ScanResult parseScan(String text) {
        ArrayList entries = CachetCrypto.parseUniqueKeys(text);
        DecryptResult result = entries.isEmpty() ? null : CachetCrypto.open((SealedResult) entries.get(0), Vault.vault);
        if (result instanceof SelfPrivateResult) {
            SelfPrivateResult invite = (SelfPrivateResult) result;
            if (invite.mine) return SimpleScan.ownCode;
            if (invite.knownContact != null) return new KnownContactScan(invite.knownContact);
            return new ContactCodeScan(new ContactCode(invite.publicKey, invite.senderName));
        }
        if (result instanceof SelfPublicResult) {
            SelfPublicResult answer = (SelfPublicResult) result;
            if (answer.mine) return SimpleScan.ownCode;
            if (answer.knownContact != null) return new KnownContactScan(answer.knownContact);
            return new ContactLinkScan(new ContactCode(answer.publicKey, answer.senderName));
        }
        if (result instanceof GroupResult) {
            GroupResult invite = (GroupResult) result;
            return new GroupInviteScan(new Group(invite.groupId, invite.groupName, invite.key, 0L));
        }
        if (result instanceof ExistingKey) {
            return new KnownGroupScan(((ExistingKey) result).group);
        }
        return SimpleScan.unrecognized;
    }

    /** The symbols editor's reset: the list edited on the tab goes back to that tab's defaults. */
    public static void applyValue(MutableValue list, IntState tab, java.util.List defaults) {
        list.setValue(new ArrayList(defaults));
    }

    /** The parcelables saved under key (navigation's saved back stacks); the key must hold a list. */
    public static ArrayList getParcelableList(String key, android.os.Bundle bundle) {
        ArrayList list = bundle.getParcelableArrayList(key, android.os.Parcelable.class);
        if (list == null) {
            throw new IllegalArgumentException("Wrong type for saved state key " + key);
        }
        return list;
    }
}
