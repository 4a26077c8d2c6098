// Stands in for Compose animation's Animatable: a value that moves to each new target. The stand-in has no animation system, so it jumps there.
package unnamed;

public final class AnimatableState {
    public final AnimatedValue animatedValue;
    public Object targetValue;

    /** converter and visibilityThreshold are what a real animation would interpolate with; defaults is the Kotlin defaults mask. */
    public AnimatableState(Object initialValue, Object converter, Object visibilityThreshold, int defaults) {
        this.animatedValue = new AnimatedValue(initialValue);
        this.targetValue = initialValue;
    }

    /** A float Animatable starting at initialValue. */
    public static AnimatableState create(float initialValue) {
        return new AnimatableState(initialValue, null, null, 0);
    }

    public void snapTo(Object value) {
        targetValue = value;
        animatedValue.state.setValue(value);
    }
}
