/*
 * Holds an optional Size with a set flag; EMPTY is one shared instance with no size and the flag
 * false.
 */
package unnamed;

import android.util.Size;

public final class ImageSizeState {
    public static final ImageSizeState EMPTY;
    public Size size;
    public boolean isSet;

    static {
        final ImageSizeState state = new ImageSizeState();
        state.size = null;
        state.isSet = false;
        EMPTY = state;
    }
}
