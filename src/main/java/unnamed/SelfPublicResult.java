package unnamed;

/** An answer to a pairing invite: mine when it carries our own key, knownContact when already paired. */
public final class SelfPublicResult extends DecryptResult {
    public final byte[] publicKey;
    public final String senderName;
    public final boolean mine;
    public final Contact knownContact;

    public SelfPublicResult(byte[] publicKey, String senderName, boolean mine, Contact knownContact) {
        this.publicKey = publicKey;
        this.senderName = senderName;
        this.mine = mine;
        this.knownContact = knownContact;
    }
}
