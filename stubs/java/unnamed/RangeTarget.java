// Stands in for CameraX's dynamic-range setter on a camera control (renamed).
package unnamed;

public interface RangeTarget {
    void applyRange(DynamicRange range);
}
