// Stands in for a chip's elevation effect block (renamed): the depth takes the new target, and the interaction it answers is recorded.
package unnamed;

public final class StateEffect implements BinaryOperation {
    public final AnimatableState animatable;
    public final float target;
    public final UserInteraction interaction;
    public final StateValue lastInteraction;

    /** enabled is already in target (0 when disabled); continuation: the compiled lambda's completion, unused here. */
    public StateEffect(AnimatableState animatable, float target, boolean enabled, UserInteraction interaction,
            StateValue lastInteraction, Continuation continuation) {
        this.animatable = animatable;
        this.target = target;
        this.interaction = interaction;
        this.lastInteraction = lastInteraction;
    }

    /** Runs as a launched effect; the stand-in has no animation, so the depth jumps to the target. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        DpValue depth = new DpValue(target);
        if (!depth.equals(animatable.targetValue)) {
            animatable.snapTo(depth);
        }
        ((MutableValue) lastInteraction).setValue(interaction);
        return Unit.INSTANCE;
    }
}
