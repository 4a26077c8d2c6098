// Stands in for Compose UI's Shape: the outline that backgrounds, surfaces and shadows fill.
package unnamed;

import android.graphics.Path;

public interface UiShape {
    /** The outline of a width x height px box; density is px per dp. */
    Path outline(float width, float height, float density);
}
