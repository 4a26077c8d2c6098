// Stands in for the value view of camera2-pipe's graph resources (renamed).
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ResourceValues implements Iterable<CloseableResource> {
    private final List<CloseableResource> values;

    public ResourceValues(List<CloseableResource> values) {
        this.values = values;
    }

    @Override
    public Iterator<CloseableResource> iterator() {
        return values.iterator();
    }
}
