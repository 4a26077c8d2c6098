package unnamed;

/** Type 4: the answer to a pairing invite, the answering side's public key and name. */
public final class SelfPublicMessage extends SealedResult {
    /** At most 48 UTF-8 bytes (TextLayoutUtils.truncateToByteLimit), or the reader drops the message. */
    public final String body;
    public final byte[] keyId;

    public SelfPublicMessage(String body, byte[] keyId) {
        this.body = body;
        this.keyId = keyId;
    }

    @Override
    public byte tag() {
        return 0x14;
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
