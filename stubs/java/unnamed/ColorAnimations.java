// Stands in for Compose animation's animateColorAsState. The stand-in has no animation system: the state takes each new colour at once.
package unnamed;

public final class ColorAnimations {
    /** A state holding target as a ColorValue; spec is the spring a real animation would follow. */
    public static StateValue animateColor(long target, MotionSpec spec, Composer composer) {
        return ComposeUtils.rememberUpdated(new ColorValue(target), composer);
    }
}
