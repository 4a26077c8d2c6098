package unnamed;

/** A scanned code added (or re-verified) a contact under this name. */
public final class ContactAddedMessage extends ScanMessage {
    public final String name;

    public ContactAddedMessage(String name) {
        this.name = name;
    }
}
