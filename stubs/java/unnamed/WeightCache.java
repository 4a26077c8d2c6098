// Stands in for Compose collection's MutableObjectFloatMap (renamed): floats by key; weights[indexOf(key)] is a key's value.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class WeightCache {
    private final ArrayList<Object> keys = new ArrayList<>();
    public float[] weights = new float[8];

    /** The key's slot in weights, or -1 when the key has no value. */
    public int indexOf(Object key) {
        return keys.indexOf(key);
    }

    public void set(Object key, float value) {
        int index = keys.indexOf(key);
        if (index < 0) {
            index = keys.size();
            keys.add(key);
            if (index == weights.length) weights = Arrays.copyOf(weights, index * 2);
        }
        weights[index] = value;
    }
}
