package unnamed;

/** Type 2: a message for a group, sealed under the group's message key. */
public final class EncryptedMessage extends SealedResult {
    public final byte[] nonce;
    public final byte[] cipher;

    public EncryptedMessage(byte[] nonce, byte[] cipher) {
        this.nonce = nonce;
        this.cipher = cipher;
    }

    @Override
    public byte tag() {
        return 0x12;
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
