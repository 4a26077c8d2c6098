package unnamed;

import java.util.ArrayList;

/** A one-argument function chosen by tag over the two captured values. */
public final class ShutdownEffect implements Callback {
    public final Object first;
    public final Object second;
    public final byte tag;

    public ShutdownEffect(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object input) {
        switch (tag) {
            case 24: {
                // Vault edit: the contact (first) takes the place of the one with fingerprint
                // second, or is appended when there is none.
                CipherProvider vault = (CipherProvider) input;
                Contact contact = (Contact) first;
                ArrayList<Contact> contacts = new ArrayList<>(vault.contacts.size() + 1);
                boolean replaced = false;
                for (Contact existing : vault.contacts) {
                    if (!replaced && existing.fingerprint().equals(second)) {
                        contacts.add(contact);
                        replaced = true;
                    } else {
                        contacts.add(existing);
                    }
                }
                if (!replaced) contacts.add(contact);
                return new CipherProvider(vault.identity, contacts, vault.groups);
            }
            default:
                throw new UnsupportedOperationException("ShutdownEffect tag " + tag);
        }
    }
}
