// Stands in for AndroidX Navigation's Navigator (renamed): finds destinations and builds entries.
package unnamed;

public interface RouteNavigator {
    /** The destination of this navigator that matches, or null. */
    Destination findDestination(Destination destination);

    NavEntryFactory getEntryFactory();
}
