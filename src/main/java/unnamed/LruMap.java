package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A LinkedHashMap that drops its eldest entry past the bound its kind selects. */
public final class LruMap extends LinkedHashMap {
    public final byte kind;

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        switch (kind) {
            case 0:
                // abbreviation model
                return size() > 128;
            case 1:
                // cloud candidates
                return size() > 64;
            default:
                throw new IllegalArgumentException("LruMap kind " + kind);
        }
    }
}
