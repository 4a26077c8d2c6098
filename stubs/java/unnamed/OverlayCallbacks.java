// Stands in for the overlay callbacks OverlayListener combines (renamed, unknown).
package unnamed;

public interface OverlayCallbacks {
}
