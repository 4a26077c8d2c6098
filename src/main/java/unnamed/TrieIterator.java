package unnamed;

import java.util.Iterator;

/**
 * Walks a trie depth first, with one cursor per level. The cursor array must hold at least eight
 * entries, because level 6 writes into cursors[7].
 */
public abstract class TrieIterator implements Iterator, IteratorMarker {
    public final TrieNodeCursor[] cursors;
    public boolean hasMore;
    public int level;

    public TrieIterator(TrieNode node, TrieNodeCursor[] cursorArr) {
        this.cursors = cursorArr;
        this.hasMore = true;
        // A node's first bitCount(bitmap)*2 slots are entries and the later slots are child nodes.
        // For example, bitmap 0b1011 gives 6 entry slots.
        cursorArr[0].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
        this.level = 0;
        advance();
    }

    public final void advance() {
        int i = this.level;
        TrieNodeCursor[] cursorArr = this.cursors;
        if (cursorArr[i].index < cursorArr[i].size) {
            return;
        }
        // When a level is used up, step back up one level and move the parent past the finished
        // child. Once level 0 is also used up, hasMore turns false.
        while (-1 < i) {
            int found = descend(i);
            if (found == -1) {
                TrieNodeCursor cursor = cursorArr[i];
                int i2 = cursor.index;
                Object[] objArr = cursor.buffer;
                // If the child at the current slot yields nothing, skip that slot and try once
                // more.
                if (i2 < objArr.length) {
                    int length = objArr.length;
                    cursor.index = i2 + 1;
                    found = descend(i);
                }
            }
            if (found != -1) {
                this.level = found;
                return;
            }
            if (i > 0) {
                TrieNodeCursor parentCursor = cursorArr[i - 1];
                int i3 = parentCursor.index;
                int length2 = parentCursor.buffer.length;
                parentCursor.index = i3 + 1;
            }
            // A finished cursor is parked on the empty node so it holds no stale buffer.
            cursorArr[i].reset(TrieNode.EMPTY.buffer, 0, 0);
            i--;
        }
        this.hasMore = false;
    }

    public final int descend(int i) {
        TrieNodeCursor[] cursorArr = this.cursors;
        TrieNodeCursor cursor = cursorArr[i];
        int i2 = cursor.index;
        if (i2 < cursor.size) {
            return i;
        }
        Object[] objArr = cursor.buffer;
        if (i2 >= objArr.length) {
            return -1;
        }
        int length = objArr.length;
        Object obj = objArr[i2];
        obj.getClass();
        TrieNode node = (TrieNode) obj;
        // At level 6 the child is read without its bitmap, so its whole buffer counts as entries.
        if (i == 6) {
            TrieNodeCursor nextCursor = cursorArr[i + 1];
            Object[] objArr2 = node.buffer;
            nextCursor.reset(objArr2, objArr2.length, 0);
        } else {
            cursorArr[i + 1].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
        }
        return descend(i + 1);
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (this.hasMore) {
            Object obj = this.cursors[this.level].next();
            advance();
            return obj;
        }
        Checks.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
