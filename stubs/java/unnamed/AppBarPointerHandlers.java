// Stands in for Material3 TopAppBar's pointer input block (renamed): an empty block, so the bar takes the pointer events over it and nothing under it gets them.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class AppBarPointerHandlers {
    public static final PointerInputEventHandler DEFAULT = (scope, continuation) -> Unit.INSTANCE;
}
