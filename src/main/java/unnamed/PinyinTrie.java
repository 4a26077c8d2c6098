package unnamed;

import java.nio.ByteBuffer;

/**
 * The T9 trie asset: a 4-byte big-endian offset of the node area, then nodes addressed from it. A node holds
 * its entry count and entries (word length, reading length, u16 cost, UTF-8 word, ASCII reading), then its
 * child count and per child the digit and the child's 4-byte address. The root is at address 0.
 */
public final class PinyinTrie {
    public final byte[] bytes;
    public final ByteBuffer buffer;
    public final int offset;

    public PinyinTrie(byte[] bytes) {
        this.bytes = bytes;
        this.buffer = ByteBuffer.wrap(bytes);
        this.offset = buffer.getInt(0);
    }

    /** Address of the child of node reached by digit, or -1. */
    public int child(int node, char digit) {
        int p = offset + node;
        int count = bytes[p++] & 0xff;
        for (int i = 0; i < count; i++) {
            p += 4 + (bytes[p] & 0xff) + (bytes[p + 1] & 0xff);
        }
        int children = bytes[p++] & 0xff;
        for (int i = 0; i < children; i++, p += 5) {
            if (bytes[p] == digit) return buffer.getInt(p + 1);
        }
        return -1;
    }
}
