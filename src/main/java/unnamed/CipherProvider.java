package unnamed;

import java.util.List;

/** The vault's contents: our identity, the contacts and the groups. Never changed in place. */
public final class CipherProvider {
    public final TextInputHolder identity;
    public final List<Contact> contacts;
    public final List<Group> groups;

    public CipherProvider(TextInputHolder identity, List<Contact> contacts, List<Group> groups) {
        this.identity = identity;
        this.contacts = contacts;
        this.groups = groups;
    }

    public final Contact findContact(String fingerprint) {
        for (Contact contact : contacts) {
            if (contact.fingerprint().equals(fingerprint)) return contact;
        }
        return null;
    }

    public final Group findGroup(String id) {
        for (Group group : groups) {
            if (group.id.equals(id)) return group;
        }
        return null;
    }

    /** The key shared with this contact. */
    public final byte[] keyFor(Contact contact) {
        return CachetCrypto.derivePairKey(identity, contact.publicKey);
    }
}
