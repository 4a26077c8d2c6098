// Stands in for AndroidX Navigation's NavBackStackEntryState (renamed): a back stack entry as saved in a Bundle.
package unnamed;

import android.os.Bundle;

public final class BundleState {
    public final String id;
    public final String route;
    public final Bundle arguments;
    public final Bundle savedState;

    public BundleState(Bundle bundle) {
        this.id = bundle.getString("id");
        this.route = bundle.getString("route");
        this.arguments = bundle.getBundle("args");
        this.savedState = bundle.getBundle("savedState");
    }

    public BundleState(NavBackStackEntry entry, Bundle savedState) {
        this.id = entry.id;
        this.route = entry.route;
        this.arguments = entry.arguments;
        this.savedState = savedState;
    }
}
