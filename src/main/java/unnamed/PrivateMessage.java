package unnamed;

/** Type 1: a message for one contact, sealed under the pair key. */
public final class PrivateMessage extends SealedResult {
    public final byte[] nonce;
    public final byte[] cipher;

    public PrivateMessage(byte[] nonce, byte[] cipher) {
        this.nonce = nonce;
        this.cipher = cipher;
    }

    @Override
    public byte tag() {
        return 0x11;
    }

    @Override
    public byte[] id() {
        return nonce;
    }

    @Override
    public byte[] encode() {
        return join(tag(), nonce, cipher);
    }
}
