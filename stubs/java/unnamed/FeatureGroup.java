// Stands in for CameraX's resolved feature group (renamed): the features a session was resolved with.
package unnamed;

import java.util.Set;

public final class FeatureGroup {
    public final Set<Object> features;

    public FeatureGroup(Set<Object> features) {
        this.features = features;
    }

    @Override
    public String toString() {
        return "ResolvedFeatureGroup(features=" + features + ")";
    }
}
