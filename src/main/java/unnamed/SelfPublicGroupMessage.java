package unnamed;

import java.util.ArrayList;

/**
 * Type 5: a group invite. Each 48-byte wrap is the group key sealed for one contact; cipher is the
 * group's name under the group's meta key. All share the one nonce.
 */
public final class SelfPublicGroupMessage extends SealedResult {
    public final byte[] groupId;
    public final byte[] nonce;
    public final ArrayList<byte[]> wraps;
    public final byte[] cipher;

    public SelfPublicGroupMessage(byte[] groupId, byte[] nonce, ArrayList<byte[]> wraps, byte[] cipher) {
        this.groupId = groupId;
        this.nonce = nonce;
        this.wraps = wraps;
        this.cipher = cipher;
    }

    @Override
    public byte tag() {
        return 0x15;
    }

    @Override
    public byte[] id() {
        return nonce;
    }

    @Override
    public byte[] encode() {
        byte[] slots = new byte[1 + wraps.size() * 48];
        slots[0] = (byte) wraps.size();
        for (int i = 0; i < wraps.size(); i++) System.arraycopy(wraps.get(i), 0, slots, 1 + i * 48, 48);
        return join(tag(), groupId, nonce, slots, cipher);
    }
}
