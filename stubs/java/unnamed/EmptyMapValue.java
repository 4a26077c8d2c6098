// Stands in for Kotlin's kotlin.collections.EmptyMap (renamed).
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/**
 * Unlike Kotlin's, deserializing here does not resolve back to INSTANCE.
 */
public final class EmptyMapValue extends AbstractMap implements Serializable {
    public static final EmptyMapValue INSTANCE = new EmptyMapValue();

    private EmptyMapValue() {
    }

    @Override
    public Set entrySet() {
        return EmptySetValue.INSTANCE;
    }
}
