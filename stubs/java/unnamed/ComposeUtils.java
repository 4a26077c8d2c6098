// Stands in for Compose runtime's top-level helpers: updateChangedFlags and rememberUpdatedState.
package unnamed;

public final class ComposeUtils {
    // A restarted call gets the arguments of its last run, so each 3-bit argument field marked
    // "different" (0b10) becomes "same" (0b01). Fields stay zero or non-zero, so the callee makes
    // the same changed() calls, in the same slots, as on a normal pass.
    public static int updateChangedFlags(int flags) {
        int result = flags;
        for (int shift = 1; shift <= 28; shift += 3) {
            if ((flags >> shift & 3) == 2) {
                result ^= 3 << shift;
            }
        }
        return result;
    }

    public static StateValue rememberUpdated(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            state = new MutableState(value);
            composer.updateRememberedValue(state);
        }
        ((MutableState) state).setValue(value);
        return (MutableState) state;
    }

    /** The pointer went down with this event, consumed or not. */
    public static boolean isPressStart(BoxRecord change) {
        return !change.previousPressed && change.pressed;
    }

    /** The pointer went up with this event, consumed or not. */
    public static boolean isRelease(BoxRecord change) {
        return change.previousPressed && !change.pressed;
    }
}
