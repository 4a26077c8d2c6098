package unnamed;

/**
 * Types 6 (contact) and 7 (group): sealed under the pair or group key joined with a secret that
 * the key server keeps under the id salt until the message's time runs out.
 */
public final class TimedMessage extends SealedResult {
    public final boolean group;
    public final byte[] salt;
    public final byte[] nonce;
    public final byte[] cipher;

    public TimedMessage(boolean group, byte[] salt, byte[] nonce, byte[] cipher) {
        this.group = group;
        this.salt = salt;
        this.nonce = nonce;
        this.cipher = cipher;
    }

    @Override
    public byte tag() {
        return (byte) (group ? 0x17 : 0x16);
    }

    @Override
    public byte[] id() {
        return salt;
    }

    @Override
    public byte[] encode() {
        return join(tag(), salt, nonce, cipher);
    }
}
