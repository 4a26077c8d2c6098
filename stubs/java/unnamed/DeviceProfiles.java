// Stands in for a renamed library's device profile holder (leanback or not).
package unnamed;

public final class DeviceProfiles {
    public static final DeviceProfiles INSTANCE = new DeviceProfiles();
}
