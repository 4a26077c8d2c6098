// Stands in for kotlinx.collections.immutable's PersistentHashMapBuilder (renamed): a mutable map whose entries also stand in a hash trie (root) for its iterators, with a count of changes (modCount).
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class PersistentMap extends AbstractMap<Object, Object> {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public TrieNode root = TrieNode.EMPTY;
    public int modCount;

    @Override
    public Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        changed();
        return previous;
    }

    @Override
    public Object remove(Object key) {
        if (!entries.containsKey(key)) return null;
        Object previous = entries.remove(key);
        changed();
        return previous;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }

    private void changed() {
        modCount++;
        root = node(new ArrayList<>(entries.keySet()), 0);
    }

    // The node for keys at depth: a key alone in its 5-bit hash segment is stored in the node, keys sharing one
    // go into a child; at depth 7 every pair is stored in one collision node.
    private TrieNode node(List<Object> keys, int depth) {
        if (depth == 7) {
            Object[] buffer = new Object[keys.size() * 2];
            for (int i = 0; i < keys.size(); i++) {
                buffer[2 * i] = keys.get(i);
                buffer[2 * i + 1] = entries.get(keys.get(i));
            }
            return new TrieNode(0, 0, buffer);
        }
        TreeMap<Integer, List<Object>> bySegment = new TreeMap<>();
        for (Object key : keys) {
            bySegment.computeIfAbsent(TrieUtils.levelIndex(key == null ? 0 : key.hashCode(), depth * 5), s -> new ArrayList<>()).add(key);
        }
        int bitmap = 0;
        int nodemap = 0;
        ArrayList<Object> stored = new ArrayList<>();
        ArrayList<Object> children = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> segment : bySegment.entrySet()) {
            List<Object> inSegment = segment.getValue();
            if (inSegment.size() == 1) {
                bitmap |= 1 << segment.getKey();
                stored.add(inSegment.get(0));
                stored.add(entries.get(inSegment.get(0)));
            } else {
                nodemap |= 1 << segment.getKey();
                children.add(node(inSegment, depth + 1));
            }
        }
        stored.addAll(children);
        return new TrieNode(bitmap, nodemap, stored.toArray());
    }
}
