// Stands in for CameraX's ImageInputConfig options (renamed).
package unnamed;

public final class InputKeys {
    public static final ConfigOption RANGE_KEY = new ConfigOption("imageInput.dynamicRange", DynamicRange.class, null);
}
