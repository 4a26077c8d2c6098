// Stands in for Compose animation's animateDpAsState. The stand-in has no animation system: the state takes each new target at once.
package unnamed;

public final class Animations {
    /** A state holding target as a DpValue; spec is the spring a real animation would follow. */
    public static StateValue animateDp(float target, MotionSpec spec, Composer composer) {
        return ComposeUtils.rememberUpdated(new DpValue(target), composer);
    }
}
