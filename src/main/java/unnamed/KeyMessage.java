package unnamed;

/** A message for one contact, sealed under the pair key. */
public final class KeyMessage implements MessageKind {
    public final Contact contact;

    public KeyMessage(Contact contact) {
        this.contact = contact;
    }

    @Override
    public final String displayName() {
        return contact.name;
    }
}
