// Stands in for Compose UI's SemanticsModifierNode (renamed): writes its semantics properties into the map a semantics block fills.
package unnamed;

import java.util.Map;

public interface SemanticsProvider {
    void applySemantics(Map properties);
}
