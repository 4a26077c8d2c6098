// Stands in for Compose UI's semantics property setters (SemanticsPropertiesKt, renamed): they write into the map a semantics block fills.
package unnamed;

import java.util.Map;

public final class SemanticsProperties {
    /** role: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 drop-down list. */
    public static void setRole(Map properties, int role) {
        properties.put("role", new UiRole(role));
    }

    /** Marks the content as one group that accessibility traversal visits as a whole. */
    public static void setTraversalGroup(Map properties) {
        properties.put("isTraversalGroup", Boolean.TRUE);
    }
}
