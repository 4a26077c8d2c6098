// Stands in for kotlinx.collections.immutable's PersistentHashMap (renamed): an immutable map over a FlatTrieNode node, T the root and U the size.
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends AbstractMap {
    public final FlatTrieNode T;
    public final int U;

    public PersistentHashMap(FlatTrieNode root, int size) {
        this.T = root;
        this.U = size;
    }

    @Override
    public int size() {
        return U;
    }

    @Override
    public boolean containsKey(Object key) {
        return T.indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = T.indexOf(key);
        return i >= 0 ? T.values[i] : null;
    }

    @Override
    public Set entrySet() {
        Set<Map.Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < T.keys.length; i++) {
            entries.add(new SimpleImmutableEntry<>(T.keys[i], T.values[i]));
        }
        return entries;
    }
}
