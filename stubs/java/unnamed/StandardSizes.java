// Stands in for CameraX's SizeUtil sizes (renamed).
package unnamed;

import android.util.Size;

public final class StandardSizes {
    /** VGA. */
    public static final Size DEFAULT_SIZE = new Size(640, 480);
}
