/*
 * Builds a new CipherProvider from the input one, with each contact whose fingerprint matches the
 * original's swapped for the replacement. Identity and groups carry over, and the input's contact
 * collection is only read. Both kind branches do the same.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListItemReplacer implements Callback {
    public final byte kind;
    public final Contact original;
    public final Contact replacement;

    public ListItemReplacer(Contact original, Contact replacement, byte kind) {
        this.kind = kind;
        this.original = original;
        this.replacement = replacement;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Contact replacement = this.replacement;
        Contact original = this.original;
        CipherProvider vault = (CipherProvider) input;
        switch (kind) {
            case 0:
                Iterator iterator = vault.contacts.iterator();
                // Presizes the list from the contact collection, passing 10 as the fallback.
                ArrayList contactList = new ArrayList(CollectionSizes.sizeOrDefault(vault.contacts, 10));
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Every match is replaced, not only the first, and order is kept: contacts A,
                    // B, C with B matching give A, replacement, C.
                    contactList.add(((Contact) next).fingerprint().equals(original.fingerprint()) ? replacement : next);
                }
                return new CipherProvider(vault.identity, contactList, vault.groups);
            default:
                Iterator contactIterator = vault.contacts.iterator();
                ArrayList replacedList = new ArrayList(CollectionSizes.sizeOrDefault(vault.contacts, 10));
                while (contactIterator.hasNext()) {
                    Object contact = contactIterator.next();
                    replacedList.add(((Contact) contact).fingerprint().equals(original.fingerprint()) ? replacement : contact);
                }
                return new CipherProvider(vault.identity, replacedList, vault.groups);
        }
    }
}
