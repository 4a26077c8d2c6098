// Stands in for the dismiss callbacks OverlayListener combines (renamed, unknown).
package unnamed;

public interface DismissCallbacks {
}
