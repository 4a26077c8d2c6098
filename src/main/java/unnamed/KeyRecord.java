package unnamed;

/**
 * Type 8: a message for everyone. The key server holds its key under id; flags bit 0 marks a
 * password and bit 1 a single read.
 */
public final class KeyRecord extends SealedResult {
    public final int flags;
    public final byte[] id;
    public final byte[] ciphertext;

    public KeyRecord(int flags, byte[] id, byte[] ciphertext) {
        this.flags = flags;
        this.id = id;
        this.ciphertext = ciphertext;
    }

    public boolean needsPassword() {
        return (flags & 1) != 0;
    }

    public boolean burnsOnRead() {
        return (flags & 2) != 0;
    }

    @Override
    public byte tag() {
        return 0x18;
    }

    @Override
    public byte[] id() {
        return id;
    }

    @Override
    public byte[] encode() {
        return join(tag(), new byte[]{(byte) flags}, id, ciphertext);
    }
}
