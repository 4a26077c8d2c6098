// Stands in for kotlinx.collections.immutable's TrieNode (renamed): a hash trie node whose buffer holds a key and value pair per bitmap bit, then a child node per nodemap bit.
package unnamed;

public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(0, 0, new Object[0]);
    public final int bitmap;
    public final int nodemap;
    public final Object[] buffer;

    public TrieNode(int bitmap, int nodemap, Object[] buffer) {
        this.bitmap = bitmap;
        this.nodemap = nodemap;
        this.buffer = buffer;
    }

    /** Whether the segment of positionMask holds a key in this node. */
    public boolean has(int positionMask) {
        return (bitmap & positionMask) != 0;
    }

    /** The buffer index of the key in positionMask's segment. */
    public int index(int positionMask) {
        return 2 * Integer.bitCount(bitmap & (positionMask - 1));
    }

    /** The buffer index of the child in positionMask's segment. */
    public int offset(int positionMask) {
        return 2 * Integer.bitCount(bitmap) + Integer.bitCount(nodemap & (positionMask - 1));
    }

    public TrieNode child(int offset) {
        return (TrieNode) buffer[offset];
    }
}
