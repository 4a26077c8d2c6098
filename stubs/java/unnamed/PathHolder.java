// Stands in for Compose UI's AndroidPath: the platform path a vector is drawn into.
package unnamed;

import android.graphics.Path;

public final class PathHolder {
    public final Path path;

    public PathHolder(Path path) {
        this.path = path;
    }

    /** Clears all contours; the fill type goes back to WINDING. */
    public void reset() {
        path.reset();
    }
}
