// Stands in for AndroidX Navigation's NavDestination (renamed). Here every route is a destination of its own, its id taken from the route.
package unnamed;

public final class NavDestination {
    public final int id;
    public final String route;

    public NavDestination(String route) {
        this.route = route;
        this.id = route.hashCode();
    }
}
