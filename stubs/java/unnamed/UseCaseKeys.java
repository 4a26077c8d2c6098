// Stands in for CameraX's UseCaseConfig options (renamed).
package unnamed;

public final class UseCaseKeys {
    public static final ConfigOption PRIORITY_KEY = new ConfigOption("useCase.surfaceOccupancyPriority", int.class, null);
}
