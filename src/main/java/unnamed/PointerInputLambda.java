/*
 * Pointer input handler whose mode picks a gesture routine and decides how the captured target is
 * cast and used. The routines cover awaiting each gesture, awaiting a pointer event scope,
 * detecting gestures with a filter or with a start and end pair, detecting taps, and showing a
 * context menu. Every branch forwards the continuation, returns the suspension marker unchanged
 * when the routine suspends, and otherwise returns Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputLambda implements PointerInputEventHandler {
    public final byte mode;
    public final Object target;

    public PointerInputLambda(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputContext scope, Continuation continuation) {
        byte mode = this.mode;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    Object result = PointerGestures.awaitEachGesture(scope, new PointerSuspend((ComposeIntegration) target, null, (byte) 0), continuation);
                    // Returning the marker itself tells the coroutine caller that this handler has
                    // suspended; any other result collapses to Unit.
                    return result == suspended ? result : unit;
                }
            case 1:
                {
                    ScopeBlock block = new ScopeBlock((Callback2) target, null);
                    Object result = ((PointerScope) scope).awaitPointerEventScope(block, continuation);
                    return result == suspended ? result : unit;
                }
            case 2:
                {
                    // The filter is read from its state once, when this handler starts.
                    Object result = PointerGestures.detectGestures(scope, (Filter2) ((FilterStateHolder) target).filterState.getValue(), null, continuation);
                    return result == suspended ? result : unit;
                }
            case 3:
                {
                    // Mode 3 and the default branch do the same thing with a RangeHolder target.
                    RangeHolder range = (RangeHolder) target;
                    Object result = PointerGestures.detectGestures(scope, range.start, range.end, continuation);
                    return result == suspended ? result : unit;
                }
            case 4:
                {
                    ModifierState state;
                    // The same ModifierState feeds both the press block and a ModifierGuard built
                    // with mode byte 2.
                    Object result = PointerGestures.detectTaps(scope, new ModifierPressBlock(state = (ModifierState) target, null), new ModifierGuard(state, (byte) 2), continuation, 3);
                    return result == suspended ? result : unit;
                }
            case 5:
                {
                    Object result = PointerGestures.awaitEachGesture(scope, new ColorHandler((ColorSource) target, null), continuation);
                    return result == suspended ? result : unit;
                }
            case 6:
                {
                    // Wraps the owner's tryShowContextMenu as an arity-1 reference, which is
                    // handed to a PointerSuspend built with mode 1.
                    MethodReference reference = new MethodReference(1, (ContextMenuOwner) target, ContextMenuOwner.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0,
                            (byte) 6);
                    Object result = PointerGestures.awaitEachGesture(scope, new PointerSuspend(reference, null, (byte) 1), continuation);
                    if (result != suspended) {
                        result = unit;
                    }
                    return result == suspended ? result : unit;
                }
            // Any mode outside 0 to 6 lands here and needs a RangeHolder target.
            default:
                {
                    RangeHolder nodeState = (RangeHolder) target;
                    Object result = PointerGestures.detectGestures(scope, nodeState.start, nodeState.end, continuation);
                    return result == suspended ? result : unit;
                }
        }
    }
}
