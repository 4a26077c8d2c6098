// Stands in for CameraX's ImageOutputConfig options (renamed).
package unnamed;

import android.util.Size;

public final class ImageOutputKeys {
    public static final ConfigOption SIZE_KEY = new ConfigOption("imageOutput.size", Size.class, null);
    /** The target aspect ratio; 0 is 4:3. */
    public static final ConfigOption MODE_KEY = new ConfigOption("imageOutput.aspectRatio", int.class, null);
    public static final ConfigOption SELECTOR_KEY = new ConfigOption("imageOutput.sizeSelector", SizeSelector.class, null);
}
