package unnamed;

/** A code of a contact already paired. */
public final class KnownContactScan extends ScanResult {
    public final Contact contact;

    public KnownContactScan(Contact contact) {
        this.contact = contact;
    }
}
