// Stands in for AndroidX FileProvider's path strategy (renamed): named roots for one authority.
package unnamed;

import java.util.HashMap;

public final class ProviderPaths {
    public final String authority;
    /** Root name (the first URI path segment) to canonical directory File. */
    public final HashMap roots = new HashMap();

    public ProviderPaths(String authority) {
        this.authority = authority;
    }
}
