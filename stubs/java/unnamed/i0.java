// Stands in for Kotlin's kotlin.collections.AbstractList (obfuscated): a read-only list of a() elements.
package unnamed;

import java.util.AbstractList;

public abstract class i0 extends AbstractList {
    public i0(int ignored) {
    }

    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
