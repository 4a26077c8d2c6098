package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A sealed message as it travels: the tag byte (version 1 in the high nibble, the type in the low)
 * and then the type's fields, read back by TextLayoutUtils.parseKeyBlob.
 */
public abstract class SealedResult {
    /** Every type authenticates its tag, so bytes relabelled as another type do not open. */
    public abstract byte tag();

    /** Equal for copies of one message; parseUniqueKeys keeps one message per id. */
    public abstract byte[] id();

    public abstract byte[] encode();

    static byte[] join(byte tag, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
