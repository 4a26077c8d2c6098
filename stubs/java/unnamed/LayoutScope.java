// Stands in for Compose UI's MeasureScope: measure policies report their size and placement block through layout().
package unnamed;

import java.util.Map;

public interface LayoutScope extends IntrinsicScope, Directional {
    // placement gets a PlacementScope once the parent places the measured layout.
    LayoutResult layout(int width, int height, Map alignmentLines, Callback placement);

    // The stand-in renderer runs no lookahead pass.
    default boolean isLookingAhead() {
        return false;
    }
}
