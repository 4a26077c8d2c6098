// Stands in for Compose animation's AnimationState: the current value of an animation, as a state its readers recompose on.
package unnamed;

public final class AnimatedValue implements StateValue {
    public final MutableState state;

    public AnimatedValue(Object initialValue) {
        this.state = new MutableState(initialValue);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
