/*
 * Read-only depth-first iterator over a trie of TrieNode objects, with one TrieNodeCursor per
 * level in cursors. In each cursor, positions before size hold entries and positions from size to
 * the buffer end hold child nodes. advance leaves level on a cursor that still has an entry, going
 * down into children and back up as levels run out. next takes the element at that level and then
 * calls advance again. Once level 0 is used up, hasMore becomes false.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, IteratorMarker {
    public final TrieNodeCursor[] cursors;
    public boolean hasMore;
    public int level;

    public TrieIterator(TrieNode node, TrieNodeCursor[] cursorArr) {
        this.cursors = cursorArr;
        this.hasMore = true;
        // The root's entry area is twice the bit count of its bitmap. advance runs right away, so
        // an empty root sets hasMore to false before the first call to hasNext.
        cursorArr[0].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
        this.level = 0;
        advance();
    }

    public final void advance() {
        int depth = this.level;
        TrieNodeCursor[] cursorArr = this.cursors;
        // Fast path: the current level still has an entry, so nothing moves.
        if (cursorArr[depth].index < cursorArr[depth].size) {
            return;
        }
        while (-1 < depth) {
            int found = descend(depth);
            if (found == -1) {
                // The search from this depth found nothing. If the cursor has not passed the end
                // of its buffer, it moves one slot on and tries again once.
                TrieNodeCursor cursor = cursorArr[depth];
                int index = cursor.index;
                Object[] buffer = cursor.buffer;
                if (index < buffer.length) {
                    int length = buffer.length;
                    cursor.index = index + 1;
                    found = descend(depth);
                }
            }
            if (found != -1) {
                this.level = found;
                return;
            }
            // The parent's index moves past the child that has just been used up.
            if (depth > 0) {
                TrieNodeCursor parentCursor = cursorArr[depth - 1];
                int parentIndex = parentCursor.index;
                int parentLength = parentCursor.buffer.length;
                parentCursor.index = parentIndex + 1;
            }
            // The used-up level is pointed at the empty node, so it keeps no stale buffer.
            cursorArr[depth].reset(TrieNode.EMPTY.buffer, 0, 0);
            depth--;
        }
        this.hasMore = false;
    }

    /**
     * Returns the depth of the first cursor, going down through child nodes, that still has an
     * entry, or -1 if the buffer at that point has run out.
     */
    public final int descend(int depth) {
        TrieNodeCursor[] cursorArr = this.cursors;
        TrieNodeCursor cursor = cursorArr[depth];
        int index = cursor.index;
        if (index < cursor.size) {
            return depth;
        }
        Object[] buffer = cursor.buffer;
        if (index >= buffer.length) {
            return -1;
        }
        int length = buffer.length;
        Object child = buffer[index];
        // Calling getClass fails fast if a child slot is null.
        child.getClass();
        TrieNode node = (TrieNode) child;
        // At depth 6, the child's whole buffer counts as entries rather than a size from the
        // bitmap. Reaching this depth requires cursors to have at least eight slots.
        if (depth == 6) {
            TrieNodeCursor nextCursor = cursorArr[depth + 1];
            Object[] childBuffer = node.buffer;
            nextCursor.reset(childBuffer, childBuffer.length, 0);
        } else {
            cursorArr[depth + 1].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
        }
        return descend(depth + 1);
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (this.hasMore) {
            Object element = this.cursors[this.level].next();
            advance();
            return element;
        }
        // Asking for an element after the end goes to Checks.noSuchElement.
        Checks.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        // Removal is always rejected because the iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
