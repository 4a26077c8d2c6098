/*
 * Receives the platform request to add extra data to a virtual view's AccessibilityNodeInfo. It
 * wraps the info in a NodeInfoWrapper and passes it, with the view id, key and arguments, to the
 * provider held by the base class.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends NodeProviderBase {
    public AccessibilityNodeDelegate(VirtualNodeProvider virtualView) {
        super(virtualView);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        NodeInfoWrapper wrapped = new NodeInfoWrapper(info);
        provider.addExtraData(virtualViewId, wrapped, extraDataKey, arguments);
    }
}
