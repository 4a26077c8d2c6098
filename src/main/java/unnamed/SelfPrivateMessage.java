package unnamed;

/** Type 3: a pairing invite in the clear, the sender's public key and name. */
public final class SelfPrivateMessage extends SealedResult {
    /** At most 48 UTF-8 bytes (TextLayoutUtils.truncateToByteLimit), or the reader drops the message. */
    public final String body;
    public final byte[] keyId;

    public SelfPrivateMessage(String body, byte[] keyId) {
        this.body = body;
        this.keyId = keyId;
    }

    @Override
    public byte tag() {
        return 0x13;
    }

    @Override
    public byte[] id() {
        return keyId;
    }

    @Override
    public byte[] encode() {
        return join(tag(), keyId, Base64Codec.toBytes(body));
    }
}
