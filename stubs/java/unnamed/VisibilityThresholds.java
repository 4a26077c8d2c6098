// Stands in for Compose animation's visibility thresholds (renamed): the smallest change worth animating per type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class VisibilityThresholds {
    public static final Map<Class<?>, Object> thresholds = new HashMap<>();

    static {
        thresholds.put(Integer.class, 1);
        thresholds.put(Float.class, 0.01f);
        thresholds.put(PackedOffset.class, new PackedOffset(4294967297L));
    }
}
