// Stands in for Material3 Scaffold's content padding: the space the bars and insets leave the body, in dp, as state the body reads.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ScaffoldInsetsState {
    private final MutableState padding = new MutableState(Arrays.asList(0f, 0f, 0f, 0f));

    public ScaffoldInsetsState() {
    }

    /** Fixed padding, as PaddingValues(start, top, end, bottom). */
    public ScaffoldInsetsState(float start, float top, float end, float bottom) {
        set(start, top, end, bottom);
    }

    void set(float start, float top, float end, float bottom) {
        padding.setValue(Arrays.asList(start, top, end, bottom));
    }

    /** edge: 0 start, 1 top, 2 end, 3 bottom. */
    public float get(int edge) {
        return ((List<Float>) padding.getValue()).get(edge);
    }
}
