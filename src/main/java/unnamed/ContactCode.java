package unnamed;

/** A contact's public key and name, as a scanned code gives them. */
public final class ContactCode {
    public final byte[] key;
    public final String name;

    public ContactCode(byte[] key, String name) {
        this.key = key;
        this.name = name;
    }
}
