package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Swaps a contact by id inside a vault; both kinds apply the same rule.
 */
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
                Iterator i = vault.contacts.iterator();
                ArrayList contactList = new ArrayList(CollectionSizes.sizeOrDefault(vault.contacts, 10));
                while (i.hasNext()) {
                    Object next = i.next();
                    // Every contact whose id matches original is replaced, so duplicates all
                    // change while size and order stay. No match yields an unchanged copy.
                    contactList.add(((Contact) next).fingerprint().equals(original.fingerprint()) ? replacement : next);
                }
                // Identity and extras carry over into a new Vault.
                return new CipherProvider(vault.identity, contactList, vault.groups);
            default:
                Iterator i2 = vault.contacts.iterator();
                ArrayList contactList2 = new ArrayList(CollectionSizes.sizeOrDefault(vault.contacts, 10));
                while (i2.hasNext()) {
                    Object next2 = i2.next();
                    contactList2.add(((Contact) next2).fingerprint().equals(original.fingerprint()) ? replacement : next2);
                }
                return new CipherProvider(vault.identity, contactList2, vault.groups);
        }
    }
}
