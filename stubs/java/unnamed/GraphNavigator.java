// Stands in for AndroidX Navigation's NavGraphNavigator (renamed); with every route its own destination there are no nested graphs to enter.
package unnamed;

public final class GraphNavigator {
    public final NavigatorRegistry registry;

    public GraphNavigator(NavigatorRegistry registry) {
        this.registry = registry;
    }
}
