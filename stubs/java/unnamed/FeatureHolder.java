// Stands in for a renamed library's holder of enabled features (unknown).
package unnamed;

import java.util.LinkedHashSet;

public final class FeatureHolder {
    public final LinkedHashSet<Object> features = new LinkedHashSet<>();
}
