package unnamed;

/** Hex forms of ids and keys, as used for map keys and stored targets. */
public final class KeyDigests {
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return hex.toString();
    }

    /** The key-cache entry name for a key-server id: its SHA-256 in hex, so stored names don't reveal ids. */
    public static String cacheKey(byte[] id) {
        return toHex(CryptoUtil.digest(new byte[][]{id}));
    }
}
