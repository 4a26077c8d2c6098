// Stands in for Compose collection's MutableLongIntMap (renamed): selectable ids to their indices; sentinel marks no index.
package unnamed;

import java.util.HashMap;

public final class IdIndexMap extends HashMap<Long, Integer> {
    public static final int sentinel = -1;

    public IdIndexMap(int initialCapacity) {
        super(initialCapacity);
    }
}
