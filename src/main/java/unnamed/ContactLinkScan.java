package unnamed;

/** An invite answer's code from someone not yet paired. */
public final class ContactLinkScan extends ScanResult {
    public final ContactCode link;

    public ContactLinkScan(ContactCode link) {
        this.link = link;
    }
}
