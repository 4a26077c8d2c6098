// Stands in for the size animation animateContentSize runs (renamed). The stand-in has no animation system: the size goes to its target at once, then the end callback runs.
package unnamed;

public final class SizeAnimator {
    public final Object animationSpec;

    public SizeAnimator(Object animationSpec) {
        this.animationSpec = animationSpec;
    }

    public AnimatedValue animate(Action target, Object initialVelocity, Object block, Action onEnd) {
        AnimatedValue value = new AnimatedValue(target.invoke());
        onEnd.invoke();
        return value;
    }
}
