package unnamed;

/**
 * Trie nodes for the spans of one digit string: row pos, made on first use by rowLoader, holds at index k the
 * node reached by the k digits from pos (-1 when none), for up to 15 digits.
 */
public final class TrieData {
    public final int[][] rows;
    public final Callback rowLoader;

    public TrieData(String digits, PinyinTrie trie) {
        this.rows = new int[digits.length() + 1][];
        this.rowLoader = start -> {
            int from = (Integer) start;
            int[] row = new int[Math.min(15, digits.length() - from) + 1];
            int node = 0;
            for (int k = 1; k < row.length; k++) {
                node = node < 0 ? -1 : trie.child(node, digits.charAt(from + k - 1));
                row[k] = node;
            }
            return row;
        };
    }
}
