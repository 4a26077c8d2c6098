// Stands in for kotlinx.collections.immutable's trie helpers (renamed): 32-way tries take five index bits a level.
package unnamed;

public final class TrieUtils {
    private TrieUtils() {
    }

    // The slot an index takes in the node at the given shift; index 70 at shift 5 gives 2.
    public static int levelIndex(int index, int shift) {
        return (index >> shift) & 31;
    }
}
