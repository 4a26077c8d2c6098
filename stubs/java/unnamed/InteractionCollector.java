// Stands in for the FAB's interaction effect block (renamed): the shadow depth follows the latest interaction still going on.
package unnamed;

import java.util.ArrayList;

public final class InteractionCollector implements BinaryOperation, FlowCollector {
    public final EventBus interactions;
    public final ElevationState state;
    private final ArrayList<UserInteraction> active = new ArrayList<>();

    /** continuation: the compiled lambda's completion, unused here. */
    public InteractionCollector(EventBus interactions, ElevationState state, Continuation continuation) {
        this.interactions = interactions;
        this.state = state;
    }

    /** Runs as a launched effect: collects until the effect's job is cancelled. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return interactions._events.collect(this, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (value instanceof InteractionEnd) {
            active.remove(((InteractionEnd) value).start);
        } else {
            active.add((UserInteraction) value);
        }
        UserInteraction last = active.isEmpty() ? null : active.get(active.size() - 1);
        state.moveTo(last instanceof Pressed ? ElevationState.PRESSED : last instanceof Hovered ? ElevationState.HOVERED
                : last instanceof Focused ? ElevationState.FOCUSED : ElevationState.NONE);
        return Unit.INSTANCE;
    }
}
