// Stands in for Compose animation's Fade (renamed): the starting alpha and its animation.
package unnamed;

public final class FadeSpec {
    public final float initialAlpha;
    public final Object animationSpec;

    public FadeSpec(float initialAlpha, Object animationSpec) {
        this.initialAlpha = initialAlpha;
        this.animationSpec = animationSpec;
    }
}
