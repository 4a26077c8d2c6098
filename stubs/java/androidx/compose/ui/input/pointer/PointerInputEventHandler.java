// Stands in for Compose UI's PointerInputEventHandler: the suspending block a pointerInput modifier runs over the pointer events.
package androidx.compose.ui.input.pointer;

import unnamed.Continuation;
import unnamed.PointerInputContext;

public interface PointerInputEventHandler {
    Object invoke(PointerInputContext scope, Continuation continuation);
}
