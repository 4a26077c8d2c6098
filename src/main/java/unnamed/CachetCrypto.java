/*
 * Seals and opens short text messages with keys held by a CipherProvider: a per-contact pair key,
 * a key derived from each group key, or a timed key mixed with a secret from the key server.
 * Sealing uses a fresh random 12-byte nonce and binds a tag byte, plus the salt or group id, as
 * associated data. Most messages carry no key id, so opening tries every contact or group in turn
 * and keeps the first one that decrypts and decodes. Every key goes through CryptoUtil.derive with
 * one of the fixed labels below.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

public abstract class CachetCrypto {
    /**
     * These are passed to CryptoUtil.derive as labels, one for each key use. Sealing and opening a
     * message kind must use the same label.
     */
    public static final byte[] pairLabel;
    public static final byte[] groupWrapLabel;
    public static final byte[] groupMsgLabel;
    public static final byte[] groupMetaLabel;
    public static final byte[] timedLabel;
    public static final byte[] publicLabel;
    public static final byte[] emptyNonce;

    static {
        Charset charset = Charsets.DEFAULT;
        pairLabel = "cachet v1 pair".getBytes(charset);
        groupWrapLabel = "cachet v1 group wrap".getBytes(charset);
        groupMsgLabel = "cachet v1 group msg".getBytes(charset);
        groupMetaLabel = "cachet v1 group meta".getBytes(charset);
        timedLabel = "cachet v1 timed".getBytes(charset);
        publicLabel = "cachet v2 public".getBytes(charset);
        emptyNonce = new byte[12];
    }

    /**
     * Takes the first 8 bytes of CryptoUtil.digest over the input and renders them as hex, giving
     * a short id. tryDecrypt uses this id to look up the contact behind a key id.
     */
    public static String fingerprint(byte[] bytes) {
        SecureRandom random = CryptoUtil.random;
        return KeyDigests.toHex(Arrays.copyOf(CryptoUtil.digest(new byte[][]{bytes}), 8));
    }

    /**
     * Splits the text into entries and parses each one. Entries that parse to null are dropped
     * without error. A null text fails at once at the getClass check.
     */
    public static ArrayList parseUniqueKeys(String text) {
        text.getClass();
        ArrayList entries = SealedText.splitEntries(text);
        ArrayList parsed = new ArrayList<>();
        Iterator entryIterator = entries.iterator();

        while (entryIterator.hasNext()) {
            SealedResult message = TextLayoutUtils.parseKeyBlob((byte[]) entryIterator.next());
            if (message != null) {
                parsed.add(message);
            }
        }

        // Keeps only the first message for each id
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();

        for (Object item : parsed) {
            // Ids are compared as hex strings because byte arrays in a HashSet compare by
            // identity, not content.
            if (seen.add(KeyDigests.toHex(((SealedResult) item).id()))) {
                unique.add(item);
            }
        }

        return unique;
    }

    /**
     * Derives the ordinary group-message key from the group's stored key, using an empty salt and
     * the group msg label. seal and both decrypt paths call this, so they agree on the key.
     */
    public static byte[] deriveWrapKey(Group group) {
        SecureRandom random = CryptoUtil.random;
        return CryptoUtil.derive(group.key, new byte[0], groupMsgLabel);
    }

    /**
     * Opens one parsed message according to its concrete type. Pair and group messages are tried
     * against each contact's pair key or each group's derived key in list order. Self messages are
     * reported without decryption, and timed messages and key records are wrapped for later
     * handling. Any other type reaches Checks.fail. If no held key fits, the result is NotKnown.
     */
    public static DecryptResult tryDecrypt(SealedResult message, CipherProvider provider) {
        message.getClass();
        provider.getClass();
        byte[] ownKey = (byte[]) provider.identity.publicKey;
        List contacts = provider.contacts;
        // The associated data is only the tag byte, so a ciphertext sealed under a different tag
        // does not open here.
        byte[] aad = new byte[]{message.tag()};
        boolean isPrivate = message instanceof PrivateMessage;
        DecryptResult result = null;
        if (isPrivate) {
            for (Contact contact : (List<Contact>) contacts) {
                SecureRandom random = CryptoUtil.random;
                byte[] pairKey = provider.keyFor(contact);
                PrivateMessage privateMessage = (PrivateMessage) message;
                byte[] plain = CryptoUtil.decrypt(pairKey, privateMessage.nonce, privateMessage.cipher, aad);
                String text;
                PrivateResult privateResult;
                // A result counts only if decryption succeeds and the plaintext also decodes to a
                // string. Otherwise the loop moves on to the next contact.
                if (plain != null && (text = Base64Codec.decodeToString(plain)) != null) {
                    privateResult = new PrivateResult(contact, text);
                } else {
                    privateResult = null;
                }
                if (privateResult != null) {
                    result = privateResult;
                    break;
                }
            }
            if (result != null) {
                return result;
            }
        } else if (message instanceof EncryptedMessage) {
            for (Group group : (List<Group>) provider.groups) {
                SecureRandom random = CryptoUtil.random;
                byte[] groupKey = deriveWrapKey(group);
                EncryptedMessage encrypted = (EncryptedMessage) message;
                byte[] plain = CryptoUtil.decrypt(groupKey, encrypted.nonce, encrypted.cipher, aad);
                String text;
                PublicResult publicResult;
                if (plain != null && (text = Base64Codec.decodeToString(plain)) != null) {
                    publicResult = new PublicResult(group, text);
                } else {
                    publicResult = null;
                }
                if (publicResult != null) {
                    result = publicResult;
                    break;
                }
            }
            if (result != null) {
                return result;
            }
        } else {
            if (message instanceof SelfPrivateMessage) {
                SelfPrivateMessage selfPrivate = (SelfPrivateMessage) message;
                byte[] keyId = selfPrivate.keyId;
                // Reports the carried key id and body, whether that id equals this identity's
                // public key, and the contact whose fingerprint matches the id.
                return new SelfPrivateResult(keyId, selfPrivate.body, Arrays.equals(keyId, ownKey), provider.findContact(fingerprint(keyId)));
            }
            if (message instanceof SelfPublicMessage) {
                SelfPublicMessage selfPublic = (SelfPublicMessage) message;
                byte[] keyId = selfPublic.keyId;
                return new SelfPublicResult(keyId, selfPublic.body, Arrays.equals(keyId, ownKey), provider.findContact(fingerprint(keyId)));
            }
            if (!(message instanceof SelfPublicGroupMessage)) {
                if (message instanceof TimedMessage) {
                    return new RequestWrapper((TimedMessage) message);
                }
                if (message instanceof KeyRecord) {
                    return new KeyResult((KeyRecord) message);
                }
                Checks.fail();
                return null;
            }
            SelfPublicGroupMessage groupMessage = (SelfPublicGroupMessage) message;
            byte[] groupId = groupMessage.groupId;
            byte[] nonce = groupMessage.nonce;
            String groupHex = KeyDigests.toHex(groupId);
            // The associated data is the tag byte followed by the group id, so a wrap does not
            // open under another group id.
            byte[] groupAad = ByteUtils.concat(new byte[]{groupMessage.tag()}, groupId);
            Group knownGroup = provider.findGroup(groupHex);
            // Each wrap holds the group key encrypted for one contact's pair key
            for (Contact contact : (List<Contact>) contacts) {
                byte[] pairKey = provider.keyFor(contact);
                SecureRandom random = CryptoUtil.random;
                // The wrap key has its own label, so it differs from the key used for pair
                // messages even though both come from the same pair key.
                byte[] wrapKey = CryptoUtil.derive(pairKey, new byte[0], groupWrapLabel);
                ArrayList wraps = groupMessage.wraps;
                int size = wraps.size();
                int i = 0;
                // Every wrap is tried with every contact's wrap key. For c contacts and w wraps
                // that is up to c·w decryptions, and the search stops at the first usable group
                // key.
                while (i < size) {
                    Object wrap = wraps.get(i);
                    i++;
                    byte[] wrapped = (byte[]) wrap;
                    byte[] groupKey = CryptoUtil.decrypt(wrapKey, nonce, wrapped, groupAad);
                    if (groupKey == null) {
                        continue;
                    }
                    // If the recovered key is already held for this group id, the known group is
                    // returned and no metadata is decrypted.
                    if (knownGroup != null && Arrays.equals(knownGroup.key, groupKey)) {
                        return new ExistingKey(knownGroup);
                    }
                    // The metadata key is derived from the recovered group key with the meta
                    // label, using the same nonce and associated data as the wraps. If the
                    // metadata fails to open, the search continues with the next wrap.
                    byte[] meta = CryptoUtil.decrypt(CryptoUtil.derive(groupKey, new byte[0], groupMetaLabel), nonce, groupMessage.cipher, groupAad);
                    if (meta != null) {
                        // The contact whose pair key opened the wrap is returned as the sender.
                        return new GroupResult(groupHex, new String(meta, Charsets.DEFAULT), groupKey, contact);
                    }
                }
            }
            // If no wrap opens but the group id is already known, the known group is still
            // returned.
            if (knownGroup != null) {
                return new ExistingKey(knownGroup);
            }
        }
        return NotKnown.INSTANCE;
    }

    /**
     * Opens a timed message with the secret the key server holds for it. For each candidate base
     * key (a group-derived key or a pair key), the key is derived from base key followed by
     * secret, salted with the message salt, under the timed label. The associated data is the tag
     * followed by the salt, matching sealGroupEntry.
     */
    public static DecryptResult tryDecryptTimed(TimedMessage message, byte[] secret, CipherProvider provider) {
        byte[] cipher = message.cipher;
        byte[] nonce = message.nonce;
        secret.getClass();
        provider.getClass();
        byte[] tagBytes = new byte[]{message.tag()};
        byte[] salt = message.salt;
        byte[] aad = ByteUtils.concat(tagBytes, salt);
        boolean group = message.group;
        byte[] label = timedLabel;
        DecryptResult result = null;

        search: {
            if (group) {
                Iterator iterator = provider.groups.iterator();
                PublicResult publicResult;
                // Loops until a group yields decoded text. Running out of groups leaves result
                // null, which becomes NotKnown below.
                do {
                    if (!iterator.hasNext()) {
                        break search;
                    }
                    Group candidate = (Group) iterator.next();
                    byte[] groupKey = deriveWrapKey(candidate);
                    SecureRandom random = CryptoUtil.random;
                    byte[] plain = CryptoUtil.decrypt(CryptoUtil.derive(ByteUtils.concat(groupKey, secret), salt, label), nonce, cipher, aad);
                    String text;
                    if (plain != null) {
                        text = Base64Codec.decodeToString(plain);
                    } else {
                        text = null;
                    }
                    if (text != null) {
                        publicResult = new PublicResult(candidate, text);
                    } else {
                        publicResult = null;
                    }
                } while (publicResult == null);
                result = publicResult;
            } else {
                for (Contact contact : (List<Contact>) provider.contacts) {
                    byte[] pairKey = provider.keyFor(contact);
                    SecureRandom random = CryptoUtil.random;
                    byte[] plain = CryptoUtil.decrypt(CryptoUtil.derive(ByteUtils.concat(pairKey, secret), salt, label), nonce, cipher, aad);
                    String text;
                    if (plain != null) {
                        text = Base64Codec.decodeToString(plain);
                    } else {
                        text = null;
                    }
                    PrivateResult privateResult;
                    if (text != null) {
                        privateResult = new PrivateResult(contact, text);
                    } else {
                        privateResult = null;
                    }
                    if (privateResult != null) {
                        result = privateResult;
                        break;
                    }
                }
            }
        }

        if (result == null) {
            return NotKnown.INSTANCE;
        }
        return result;
    }

    /**
     * Base64Codec.mix combines this side's private key with the peer key. The salt is both public
     * keys joined in orderedPair order, so for keys A < B either side uses A followed by B.
     */
    public static byte[] derivePairKey(TextInputHolder keys, byte[] peerKey) {
        SecureRandom random = CryptoUtil.random;
        byte[] shared = Base64Codec.mix((byte[]) keys.privateKey, peerKey);
        FieldKey ordered = orderedPair((byte[]) keys.publicKey, peerKey);
        return CryptoUtil.derive(shared, ByteUtils.concat((byte[]) ordered.first, (byte[]) ordered.second), pairLabel);
    }

    /**
     * Derives the public-message key from a base key and salt, optionally stretched by a password.
     * With a password, a 32-byte PBKDF2 output is appended to the key before the final derive.
     * With null, the key is derived as given. Any exception, checked or not, is rethrown
     * unchanged.
     */
    public static byte[] pbkdf2(byte[] key, byte[] salt, String password) {
        try {
            if (password != null) {
                SecureRandom random = CryptoUtil.random;
                byte[] passwordBytes = password.getBytes(Charsets.DEFAULT);
                Mac mac = Mac.getInstance("HmacSHA256");
                // SecretKeySpec rejects an empty key
                mac.init(new SecretKeySpec(passwordBytes.length == 0 ? new byte[]{0} : passwordBytes, "HmacSHA256"));
                byte[] stretched = new byte[32];
                int block = 1;
                int offset = 0;
                // PBKDF2-HMAC-SHA256 with 100000 iterations
                while (offset < 32) {
                    mac.update(salt);
                    // The block index is appended as a 4-byte big-endian integer; block 1 gives 00
                    // 00 00 01.
                    mac.update(new byte[]{(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
                    byte[] chained = mac.doFinal();
                    byte[] accumulated = Arrays.copyOf(chained, chained.length);
                    // The first HMAC counts as the first iteration, so 99999 more complete the
                    // total.
                    for (int iteration = 0; iteration < 99999; iteration++) {
                        chained = mac.doFinal(chained);
                        int length = accumulated.length;
                        for (int j = 0; j < length; j++) {
                            accumulated[j] ^= chained[j];
                        }
                    }
                    // HMAC-SHA256 gives 32 bytes, so on the first pass count is min(32, 32 - 0) =
                    // 32 and the loop ends after block 1.
                    int count = Math.min(accumulated.length, 32 - offset);
                    System.arraycopy(accumulated, 0, stretched, offset, count);
                    offset += count;
                    block++;
                }
                key = ByteUtils.concat(key, stretched);
            }
            SecureRandom random = CryptoUtil.random;
            return CryptoUtil.derive(key, salt, publicLabel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Seals text for a contact under its pair key with a random 12-byte nonce. Tag 17 is bound as
     * associated data and must equal the tag the opener reads from the message.
     */
    public static PrivateMessage encryptPayload(String text, byte[] key) {
        text.getClass();
        key.getClass();
        byte[] aad = new byte[]{17};
        SecureRandom random = CryptoUtil.random;
        byte[] nonce = CryptoUtil.randomBytes(12);
        return new PrivateMessage(nonce, CryptoUtil.encrypt(key, nonce, Base64Codec.toBytes(text), aad));
    }

    public static TimedMessage sealGroupEntry(String text, boolean group, byte[] key, byte[] salt, byte[] secret) {
        // The salt is the key server's secret id and must be exactly 12 bytes. Any other length
        // fails the requirement instead of sealing.
        if (salt.length == 12) {
            // 0x10 marks a timed entry, 7 for a group and 6 for a pair
            byte tag = (byte) ((group ? 7 : 6) | 0x10);
            SecureRandom random = CryptoUtil.random;
            byte[] nonce = CryptoUtil.randomBytes(12);
            // Mirrors the derivation in tryDecryptTimed, so both sides get the same key from the
            // same base key, secret and salt.
            byte[] derived = CryptoUtil.derive(ByteUtils.concat(key, secret), salt, timedLabel);
            return new TimedMessage(group, salt, nonce, CryptoUtil.encrypt(derived, nonce, Base64Codec.toBytes(text), ByteUtils.concat(new byte[]{tag}, salt)));
        }
        Checks.failRequirement("Failed requirement.");
        return null;
    }

    /** tryDecrypt for one parsed entry; null when opening throws. */
    public static DecryptResult open(SealedResult message, CipherProvider provider) {
        try {
            return tryDecrypt(message, provider);
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are caught. Null here means opening threw, which callers can
            // tell apart from NotKnown.
            return null;
        }
    }

    /** For a contact (KeyMessage) or a group (KeyPairMessage); everyone goes through KeyCache.createKey. */
    public static SealedResult seal(String text, MessageKind target, CipherProvider provider) {
        // A KeyMessage target is sealed with the contact's pair key. Any other target is cast to
        // KeyPairMessage.
        if (target instanceof KeyMessage) {
            return encryptPayload(text, provider.keyFor(((KeyMessage) target).contact));
        }
        byte[] nonce = CryptoUtil.randomBytes(12);
        byte[] key = deriveWrapKey(((KeyPairMessage) target).group);
        // Group messages are bound to tag 0x12 as associated data.
        return new EncryptedMessage(nonce, CryptoUtil.encrypt(key, nonce, Base64Codec.toBytes(text), new byte[]{0x12}));
    }

    /** Like seal, but opens only while the key server keeps the secret it makes for ttl seconds. */
    public static TimedMessage sealTimed(String text, MessageKind target, CipherProvider provider, int ttl) throws IOException, JSONException {
        // Makes a fresh secret with ttl and 0 as the createKey arguments, then seals under it.
        // IOException or JSONException from that call propagates.
        return sealTimed(text, target, provider, new PassApiClient((byte) 24).createKey(ttl, 0));
    }

    /** sealTimed under a secret the key server has already made. */
    public static TimedMessage sealTimed(String text, MessageKind target, CipherProvider provider, EncryptedPayload secret) {
        // Any target that is not a KeyPairMessage is treated as a contact message.
        boolean group = target instanceof KeyPairMessage;
        byte[] key = group ? deriveWrapKey(((KeyPairMessage) target).group) : provider.keyFor(((KeyMessage) target).contact);
        return sealGroupEntry(text, group, key, secret.id, secret.key);
    }

    // Orders the two keys by unsigned lexicographic comparison
    public static FieldKey orderedPair(byte[] first, byte[] second) {
        int length = Math.min(first.length, second.length);
        int i = 0;
        int comparison;
        while (true) {
            if (i >= length) {
                // When one key is a prefix of the other, the shorter key sorts first. Equal keys
                // keep the given order.
                comparison = first.length - second.length;
                break;
            }
            // Bytes are masked to 0..255 so that 0xFF sorts above 0x02. For example, {1, FF}
            // against {1, 02} differs at index 1 by 253, so the pair is swapped.
            comparison = (first[i] & 0xff) - (second[i] & 0xff);
            if (comparison != 0) {
                break;
            }
            i++;
        }
        if (comparison <= 0) {
            return new FieldKey(first, second);
        }
        return new FieldKey(second, first);
    }

    /**
     * Rethrows any Throwable without declaring it. The unchecked cast lets the original exception
     * reach the caller, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
