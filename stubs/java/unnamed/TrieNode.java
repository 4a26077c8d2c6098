// Stands in for kotlinx.collections.immutable's TrieNode (renamed): a hash trie node whose buffer holds a key and value pair per bitmap bit, then its child nodes.
package unnamed;

public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(0, new Object[0]);
    public final int bitmap;
    public final Object[] buffer;

    public TrieNode(int bitmap, Object[] buffer) {
        this.bitmap = bitmap;
        this.buffer = buffer;
    }
}
