/*
 * Builds the list's items from the vault's current contacts and groups, giving each row a key so
 * rows stay matched to their entries when the lists change. A tapped contact is written into
 * opened before onOpen runs, so whatever onOpen shows can already read which contact was chosen.
 */
package unnamed;

import com.selvoto.keyboard.R;

/**
 * The contacts and groups list's items (kind 2, the only one): a row that opens pairing, each contact (a tap puts it in opened and
 * runs onOpen), then each group.
 */
public final class ContactListContent implements Callback {
    public final Action onOpen;
    public final MutableValue opened;
    public final Vault vault;
    public final Action onPair;
    public final byte kind;

    public ContactListContent(Action onOpen, MutableValue opened, Vault vault, Action onPair, byte kind) {
        this.onOpen = onOpen;
        this.opened = opened;
        this.vault = vault;
        this.onPair = onPair;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        LazyListScope list = (LazyListScope) scope;
        CipherProvider data = Vault.vault;
        // The pairing row is added before any contact or group. Its second line shows the
        // empty-list hint only while there are no contacts, and null otherwise.
        list.item("pair", null, (item, c, f) -> {
            Composer composer = (Composer) c;
            VaultScreens.listRow(ResourceStrings.get(R.string.kb_invite, composer),
                    data.contacts.isEmpty() ? ResourceStrings.get(R.string.kb_picker_empty, composer) : null, onPair, null, composer, 0);
            return Unit.INSTANCE;
        });
        for (Object entry : data.contacts) {
            Contact contact = (Contact) entry;
            // The c: and g: prefixes keep a contact's key apart from a group's key, even when a
            // fingerprint and a group id are the same string.
            list.item("c:" + contact.fingerprint(), null, (item, c, f) -> {
                VaultScreens.contactRow(contact, vault, () -> {
                    opened.setValue(contact);
                    return onOpen.invoke();
                }, (Composer) c, 0);
                return Unit.INSTANCE;
            });
        }
        for (Object entry : data.groups) {
            Group group = (Group) entry;
            // The item lambda returns whatever DispatchLambda returns for the group row it draws.
            list.item("g:" + group.id, null, (item, c, f) -> new DispatchLambda(group, vault, null, 0).invoke(c, 0));
        }
        return Unit.INSTANCE;
    }
}
