/*
 * Wraps a BundleState built from either a raw Bundle or a navigation entry's saved state. A raw
 * bundle gets this class's loader first, so its custom parcelable values can be unmarshalled.
 */
package unnamed;

import android.os.Bundle;

public final class ImeBundleHolder {

    public final BundleState delegate;

    public ImeBundleHolder(Bundle bundle) {
        bundle.getClass();
        bundle.setClassLoader(ImeBundleHolder.class.getClassLoader());
        this.delegate = new BundleState(bundle);
    }

    public ImeBundleHolder(NavBackStackEntry navigationEntry) {
        this.delegate = new BundleState(navigationEntry, navigationEntry.savedState);
    }
}
