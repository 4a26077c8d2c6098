package unnamed;

/**
 * Walks a trie with 32 slots per node. path holds one node per level, from the root at 0 down to
 * the leaf at height - 1.
 */
public final class VectorTrieIterator extends BaseIterator {
    public Object[] path;
    public int height;
    public boolean isTail;

    @Override
    public final Object next() {
        if (hasNext()) {
            Object value = value();
            int i = this.index + 1;
            this.index = i;
            // There is no element at index == size, so the path stays on the last leaf and isTail
            // is set instead.
            if (i == this.size) {
                this.isTail = true;
            } else {
                realign(0);
            }
            return value;
        }
        Checks.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            // Leaving the tail lands on the element the path already points at, so no reload is
            // needed.
            if (this.isTail) {
                this.isTail = false;
            } else {
                realign(31);
            }
            return value();
        }
        Checks.noSuchElement();
        return null;
    }

    public final Object value() {
        // The low five bits pick the leaf slot. For example, index 70 gives slot 6.
        int slot = this.index & 31;
        Object leaf = this.path[this.height - 1];
        return ((Object[]) leaf)[slot];
    }

    // Reloads the path below the levels whose slot has just wrapped to i.
    public final void realign(int i) {
        int shift;
        for (shift = 0; TrieUtils.levelIndex(this.index, shift) == i; shift += 5) {}
        if (shift > 0) {
            // Each five bits of shift is one level up from the leaf. Reloading starts just below
            // the highest level whose slot wrapped.
            int level = this.height - 1 - shift / 5;
            updateLeftEdgeIndices(this.index, level + 1);
        }
    }

    public VectorTrieIterator(Object[] root, int i, int size, int height) {
        super(i, size);
        this.height = height;
        Object[] path = new Object[height];
        this.path = path;
        this.isTail = i == size;
        path[0] = root;
        // At the end position the path is built for size - 1, so previous() finds the last leaf
        // already loaded.
        updateLeftEdgeIndices(i - (i == size ? 1 : 0), 1);
    }

    public final void updateLeftEdgeIndices(int i, int level) {
        // For example, with height 3 and level 1, shift 10 picks path[1] from the root, then shift
        // 5 picks path[2].
        int shift = (this.height - level) * 5;
        for (; level < this.height; level++) {
            Object[] path = this.path;
            Object parent = path[level - 1];
            path[level] = ((Object[]) parent)[TrieUtils.levelIndex(i, shift)];
            shift -= 5;
        }
    }
}
