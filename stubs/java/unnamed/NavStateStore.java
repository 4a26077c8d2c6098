// Stands in for AndroidX Navigation's NavController saved state (renamed): what restoreState reads back.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NavStateStore {
    public Object navigatorState;
    public Object[] backStack;
    /** Saved back stacks by id. */
    public final LinkedHashMap<String, ArrayQueue> stateMap = new LinkedHashMap<>();
    /** Back stack ids by destination id. */
    public final HashMap<Integer, String> idMap = new HashMap<>();
}
