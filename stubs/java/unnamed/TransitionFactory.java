// Stands in for Compose animation's EnterExitTransition factories (renamed).
package unnamed;

public final class TransitionFactory {
    public static final ValueConverter defaultConverter = new ValueConverter() {
    };

    public static EnterAnimation fadeIn(Object animationSpec, int defaults) {
        return new EnterAnimation(new TransitionSpecs(new FadeSpec(0f, animationSpec), null, null, null, null, 0));
    }

    /** The content fades to alpha 0 (the fade keeps its target alpha as the stand-in's FadeSpec alpha). */
    public static ExitAnimation fadeOut(Object animationSpec, int defaults) {
        return new ExitAnimation(new TransitionSpecs(new FadeSpec(0f, animationSpec), null, null, null, null, 0));
    }
}
