// Stands in for kotlinx.collections.immutable's TrieNode (renamed), kept as one flat node of keys and values.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class FlatTrieNode {
    public static final FlatTrieNode EMPTY = new FlatTrieNode(new Object[0], new Object[0]);
    final Object[] keys;
    final Object[] values;

    FlatTrieNode(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    // Puts key -> value into a copy; null when the key already maps to that very value.
    public ModificationResult put(int hash, int shift, Object key, Object value) {
        int i = indexOf(key);
        if (i >= 0 && values[i] == value) {
            return null;
        }
        int n = keys.length;
        Object[] newKeys = i >= 0 ? keys : Arrays.copyOf(keys, n + 1);
        Object[] newValues = Arrays.copyOf(values, i >= 0 ? n : n + 1);
        newKeys[i >= 0 ? i : n] = key;
        newValues[i >= 0 ? i : n] = value;
        return new ModificationResult(new FlatTrieNode(newKeys, newValues), i < 0);
    }
}
