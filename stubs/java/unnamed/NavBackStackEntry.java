// Stands in for AndroidX Navigation's NavBackStackEntry (renamed): a destination on the back stack, its arguments and saved state.
package unnamed;

import android.os.Bundle;

import java.util.UUID;

public final class NavBackStackEntry {
    public final String id;
    public final NavDestination destination;
    public final String route;
    public final Bundle arguments;
    public final Bundle savedState;

    public NavBackStackEntry(String id, NavDestination destination, Bundle arguments, Bundle savedState) {
        this.id = id;
        this.destination = destination;
        this.route = destination.route;
        this.arguments = arguments;
        this.savedState = savedState;
    }

    public NavBackStackEntry(String route, Bundle arguments) {
        this(UUID.randomUUID().toString(), new NavDestination(route), arguments, new Bundle());
    }

    @Override
    public String toString() {
        return "NavBackStackEntry(" + id + ") route=" + route;
    }
}
