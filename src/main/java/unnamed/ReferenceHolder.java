/*
 * Bundles a fixed enabled flag with an atomic reference starting at null and a FloatTracker
 * starting at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final boolean enabled;
    public final AtomicReference reference;
    public final FloatTracker tracker;

    public ReferenceHolder(boolean enabled) {
        this.enabled = enabled;
        this.reference = new AtomicReference(null);
        this.tracker = new FloatTracker(0.0f);
    }
}
