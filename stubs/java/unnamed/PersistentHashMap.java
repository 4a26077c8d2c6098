// Stands in for kotlinx.collections.immutable's PersistentHashMap (renamed): an immutable map over its FlatTrieNode node, with size entries.
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends AbstractMap {
    public final FlatTrieNode node;
    public final int size;

    public PersistentHashMap(FlatTrieNode root, int size) {
        this.node = root;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return node.indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = node.indexOf(key);
        return i >= 0 ? node.values[i] : null;
    }

    @Override
    public Set entrySet() {
        // Copies the entries into a new set on each call, where the library returns a read-only
        // view.
        Set<Map.Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < node.keys.length; i++) {
            entries.add(new SimpleImmutableEntry<>(node.keys[i], node.values[i]));
        }
        return entries;
    }
}
