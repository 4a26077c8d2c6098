package unnamed;

/** A contact's message, opened under the pair key. */
public final class PrivateResult extends DecryptResult {
    public final Contact contact;
    public final String text;

    public PrivateResult(Contact contact, String text) {
        this.contact = contact;
        this.text = text;
    }
}
