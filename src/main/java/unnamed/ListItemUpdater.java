/*
 * Applies one contact change. Kind 0 takes a Boolean, builds a copy of the contact with that
 * enabled flag and passes a replacing callback to the shared Vault. Any other kind takes a
 * CipherProvider and returns a new one without the contact.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListItemUpdater implements Callback2 {
    public final byte kind;
    public final Contact contact;

    public ListItemUpdater(Contact contact, byte kind) {
        this.kind = kind;
        this.contact = contact;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Contact contact = this.contact;
        switch (kind) {
            case 0: {
                // A null input throws NullPointerException when unboxed.
                boolean enabled = (Boolean) input;
                Vault appSettings = Vault.INSTANCE;

                final Contact updated = new Contact(contact.name, contact.publicKey, contact.addedAt, enabled);
                appSettings.updateVault(new ListItemReplacer(contact, updated, (byte) 0));
                return Unit.INSTANCE;
            }
            default: {
                CipherProvider vault = (CipherProvider) input;
                final Contact user = contact;
                List kept = new ArrayList();
                Iterator it = vault.contacts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        TextInputHolder identity = vault.identity;
                        return new CipherProvider(identity, kept, vault.groups);
                    }
                    Object elem = it.next();
                    // Matching is by fingerprint, so every entry sharing it is dropped; e.g. A, B,
                    // A2 with A2 matching A leave only B.
                    if (!((Contact) elem).fingerprint().equals(user.fingerprint()))
                        kept.add(elem);
                }
            }
        }
    }
}
