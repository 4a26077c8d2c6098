// Stands in for Kotlin's kotlin.collections.EmptyMap (renamed).
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Lacks Kotlin EmptyMap's readResolve, so deserializing makes a second instance.
 */
public final class ModelRepositoryImpl extends AbstractMap implements Serializable {
    public static final ModelRepositoryImpl INSTANCE = new ModelRepositoryImpl();

    private ModelRepositoryImpl() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
