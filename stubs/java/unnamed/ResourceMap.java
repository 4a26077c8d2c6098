// Stands in for camera2-pipe's graph resources (renamed): what the stream graph closes when it closes.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResourceMap {
    private final LinkedHashMap<Object, CloseableResource> entries = new LinkedHashMap<>();

    /** A fixed copy of the resources gathered so far. */
    public ResourceMap build() {
        ResourceMap copy = new ResourceMap();
        copy.entries.putAll(entries);
        return copy;
    }

    public ResourceValues values() {
        return new ResourceValues(new ArrayList<>(entries.values()));
    }
}
