// Stands in for CameraX's feature group resolution result (renamed): Supported or one of the unsupported kinds.
package unnamed;

public interface SupportStatus {
}
