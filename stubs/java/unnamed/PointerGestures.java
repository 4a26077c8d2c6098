// Stands in for Compose foundation's gesture detectors (renamed). The stand-in renderer hands a pointerInput block no stream of pointer events, so each detector returns at once: no gesture arrives.
package unnamed;

public final class PointerGestures {
    /** awaitEachGesture: block would run once for each gesture. */
    public static Object awaitEachGesture(PointerInputContext scope, Object block, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /** A drag detector over the two handlers given. */
    public static Object detectGestures(PointerInputContext scope, Object first, Object second, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /** detectTapGestures with onPress and onTap; defaults marks the handlers left out. */
    public static Object detectTaps(PointerInputContext scope, Object onPress, Object onTap, Continuation continuation, int defaults) {
        return Unit.INSTANCE;
    }
}
