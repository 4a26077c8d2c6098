// Stands in for CameraX's MutableOptionsBundle (renamed).
package unnamed;

import java.util.LinkedHashMap;

public final class MutableOptions extends OptionsBundle {
    public MutableOptions() {
        // Keeps insertion order; CameraX sorts options by id.
        super(new LinkedHashMap<>());
    }

    public void put(ConfigOption option, Object value) {
        values.put(option, value);
    }
}
