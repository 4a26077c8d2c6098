package unnamed;

/** A pairing invite's code from someone not yet paired. */
public final class ContactCodeScan extends ScanResult {
    public final ContactCode code;

    public ContactCodeScan(ContactCode code) {
        this.code = code;
    }
}
