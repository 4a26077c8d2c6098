// Stands in for a renamed weak reference (Compose UI's WeakReference wrapper).
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference<Object> {
    public WeakRef(Object referent) {
        super(referent);
    }
}
