package unnamed;

/** Our identity: the shown name and the X25519 key pair, the public half derived from the private. */
public final class TextInputHolder {
    public final String name;
    public final byte[] privateKey;
    public final byte[] publicKey;

    public TextInputHolder(String name, byte[] privateKey) {
        this.name = name;
        this.privateKey = privateKey;
        this.publicKey = derivePublicKey(privateKey);
    }

    /** X25519 of the private scalar with the base point u = 9. */
    public static byte[] derivePublicKey(byte[] privateKey) {
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return Base64Codec.mix(privateKey, basePoint);
    }
}
