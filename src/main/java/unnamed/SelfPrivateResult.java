package unnamed;

/** A pairing invite: mine when it carries our own key, knownContact when the key is already paired. */
public final class SelfPrivateResult extends DecryptResult {
    public final byte[] publicKey;
    public final String senderName;
    public final boolean mine;
    public final Contact knownContact;

    public SelfPrivateResult(byte[] publicKey, String senderName, boolean mine, Contact knownContact) {
        this.publicKey = publicKey;
        this.senderName = senderName;
        this.mine = mine;
        this.knownContact = knownContact;
    }
}
