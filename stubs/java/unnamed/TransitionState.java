// Stands in for Compose animation's AnimatedContent transition scope instance (renamed).
package unnamed;

public final class TransitionState implements Transition {
    public final Object initial;
    public final Object target;

    public TransitionState(Object initial, Object target) {
        this.initial = initial;
        this.target = target;
    }

    @Override
    public Object from() {
        return initial;
    }

    @Override
    public Object to() {
        return target;
    }
}
