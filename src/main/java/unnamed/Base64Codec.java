package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/** Text bytes of message bodies and the X25519 agreement behind pair keys. */
public final class Base64Codec {
    // DER headers of an X25519 PKCS#8 private key and X.509 public key, each followed by 32 raw bytes.
    private static final byte[] PRIVATE_PREFIX = {0x30, 0x2e, 0x02, 0x01, 0x00, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x04, 0x22, 0x04, 0x20};
    private static final byte[] PUBLIC_PREFIX = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Null when the bytes are not valid UTF-8, which is how a wrong key's output is told apart. */
    public static String decodeToString(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    /**
     * X25519 of our private key with the peer's public key. Throws IllegalArgumentException for a
     * peer key that is not 32 bytes or that gives the all-zero secret.
     */
    public static byte[] mix(byte[] privateKey, byte[] peerKey) {
        if (privateKey.length != 32 || peerKey.length != 32) throw new IllegalArgumentException("X25519 keys are 32 bytes");
        try {
            KeyFactory factory = KeyFactory.getInstance("XDH");
            KeyAgreement agreement = KeyAgreement.getInstance("XDH");
            agreement.init(factory.generatePrivate(new PKCS8EncodedKeySpec(ByteUtils.concat(PRIVATE_PREFIX, privateKey))));
            agreement.doPhase(factory.generatePublic(new X509EncodedKeySpec(ByteUtils.concat(PUBLIC_PREFIX, peerKey))), true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("no X25519 agreement with this key", e);
        }
    }
}
