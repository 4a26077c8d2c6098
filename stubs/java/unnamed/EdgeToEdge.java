// Stands in for AndroidX's EdgeToEdge: the default navigation bar scrims and the bar controller picked once per process.
package unnamed;

import android.graphics.Color;

public final class EdgeToEdge {
    public static final int lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** Set by the first activity that goes edge to edge. */
    public static SystemBarController controller;
}
