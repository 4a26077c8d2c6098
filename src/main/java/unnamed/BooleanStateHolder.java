/*
 * Wraps one mutable Boolean state that starts at false; getState unboxes its current value.
 */
package unnamed;

public final class BooleanStateHolder implements StateProvider {
    public final MutableState state = StateFactory.mutableStateOf(Boolean.FALSE);

    public final boolean getState() {
        return ((Boolean) this.state.getValue()).booleanValue();
    }
}
