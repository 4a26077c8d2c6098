// Stands in for camera2-pipe's RequestMetadata (renamed): the values a capture request was sent with.
package unnamed;

import java.util.Map;

public final class RequestMetadata {
    public final Map<Object, Object> values;

    public RequestMetadata(Map<Object, Object> values) {
        this.values = values;
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
