package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/** Our identity: the shown name and the X25519 key pair, the public half derived from the private. */
public final class TextInputHolder {
    // DER headers of an X25519 PKCS#8 private key and X.509 public key, each followed by 32 raw bytes.
    private static final byte[] PKCS8_PREFIX = {0x30, 0x2e, 0x02, 0x01, 0x00, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x04, 0x22, 0x04, 0x20};
    private static final byte[] X509_PREFIX = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};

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
        try {
            KeyFactory factory = KeyFactory.getInstance("XDH");
            KeyAgreement agreement = KeyAgreement.getInstance("XDH");
            agreement.init(factory.generatePrivate(new PKCS8EncodedKeySpec(ByteUtils.concat(PKCS8_PREFIX, privateKey))));
            agreement.doPhase(factory.generatePublic(new X509EncodedKeySpec(ByteUtils.concat(X509_PREFIX, basePoint))), true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("X25519 unavailable or bad private key", e);
        }
    }
}
