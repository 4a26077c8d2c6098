// Stands in for CameraX camera2-pipe integration's request metadata keys (renamed).
package unnamed;

public final class MetadataKeys {
    /** The Integer sequence number CameraX gives each request it submits. */
    public static final String REQUEST_NUMBER = "camerax.requestNumber";
}
