/*
 * A fail-fast iterator over a PersistentMap's hash trie that supports remove. It records the map's
 * modCount at creation, and next throws ConcurrentModificationException when they differ. remove
 * deletes the last returned key through the map, then walks from the new root to put the per-level
 * cursors back on the key they stood at.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class PersistentMapIterator extends TrieIterator {
    public Object lastReturned;
    public boolean canRemove;
    public final PersistentMap map;
    public int expectedModCount;

    public PersistentMapIterator(PersistentMap map, TrieNodeCursor[] cursors) {
        super(map.root, cursors);
        this.map = map;
        expectedModCount = map.modCount;
    }

    /**
     * Walks five hash bits per level from the root toward key, resetting each level's cursor. Past
     * shift 30, for example at depth 7 with shift 35, the node is a collision node scanned in
     * key/value pairs. The key is expected to be present.
     */
    public final void insertNode(int hash, TrieNode node, Object key, int depth) {
        int shift = depth * 5;
        TrieNodeCursor[] cursors = this.cursors;
        if (shift > 30) {
            // Collision node: scan its entries for the key
            TrieNodeCursor cursor = cursors[depth];
            Object[] entries = node.buffer;
            cursor.reset(entries, entries.length, 0);
            while (true) {
                TrieNodeCursor current = cursors[depth];
                if (Equality.areEqual(current.buffer[current.index], key)) {
                    break;
                }
                cursors[depth].index += 2;
            }
            level = depth;
            return;
        }
        int positionMask = 1 << TrieUtils.levelIndex(hash, shift);
        // When the key is stored in this node, the cursor spans its bitCount*2 key/value slots and
        // stops at the entry.
        if (node.has(positionMask)) {
            int entryIndex = node.index(positionMask);
            cursors[depth].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, entryIndex);
            level = depth;
            return;
        }
        // Otherwise the cursor rests at the child's offset and the walk descends one level.
        int offset = node.offset(positionMask);
        TrieNode child = node.child(offset);
        cursors[depth].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, offset);
        insertNode(hash, child, key, depth + 1);
    }

    @Override
    public final Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (hasMore) {
            TrieNodeCursor cursor = cursors[level];
            // The key is read before super.next advances the cursor.
            lastReturned = cursor.buffer[cursor.index];
            canRemove = true;
            return super.next();
        }
        Checks.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        // The cursors may still hold the old root's nodes, so after the removal the next key's
        // position is found again from the new root.
        boolean more = hasMore;
        PersistentMap owner = map;
        if (more) {
            if (!more) {
                Checks.noSuchElement();
                return;
            }
            TrieNodeCursor cursor = cursors[level];
            Object currentKey = cursor.buffer[cursor.index];
            Object removedKey = lastReturned;
            LogUtils.asMutableMap(owner).remove(removedKey);
            insertNode(currentKey != null ? currentKey.hashCode() : 0, owner.root, currentKey, 0);
        } else {
            Object removedKey = lastReturned;
            LogUtils.asMutableMap(owner).remove(removedKey);
        }
        lastReturned = null;
        canRemove = false;
        // Adopting the new modCount keeps this iterator's own removals from failing the check in
        // next.
        expectedModCount = owner.modCount;
    }
}
