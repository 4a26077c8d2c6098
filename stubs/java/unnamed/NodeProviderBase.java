// Stands in for AndroidX core's framework-side node provider (renamed): the AccessibilityNodeProvider that serves a compat provider.
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderBase extends AccessibilityNodeProvider {
    public final VirtualNodeProvider provider;

    public NodeProviderBase(VirtualNodeProvider provider) {
        this.provider = provider;
    }
}
