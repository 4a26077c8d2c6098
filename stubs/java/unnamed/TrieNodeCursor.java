// Stands in for kotlinx.collections.immutable's TrieNodeKeysIterator (renamed): walks the keys among one node's first size buffer slots.
package unnamed;

public final class TrieNodeCursor {
    public Object[] buffer = TrieNode.EMPTY.buffer;
    public int size;
    public int index;

    public void reset(Object[] buffer, int size, int index) {
        this.buffer = buffer;
        this.size = size;
        this.index = index;
    }

    /** The key at index; the cursor then steps past its value. */
    public Object next() {
        Object key = buffer[index];
        index += 2;
        return key;
    }
}
