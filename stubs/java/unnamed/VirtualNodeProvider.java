// Stands in for AndroidX core's AccessibilityNodeProviderCompat (renamed): a framework node provider, or a subclass's virtual views.
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class VirtualNodeProvider {
    /** The wrapped framework provider; null for a subclass that serves its own virtual views. */
    public final AccessibilityNodeProvider provider;

    public VirtualNodeProvider(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    /** Subclasses with virtual views add the requested extra data to info; by default there is none. */
    public void addExtraData(int virtualViewId, NodeInfoWrapper info, String extraDataKey, Bundle arguments) {
    }
}
