// Stands in for a chip's interaction effect block (renamed): keeps the interactions still going on in a list, oldest first.
package unnamed;

import java.util.List;

public final class ValueBinding implements BinaryOperation, FlowCollector {
    public final EventBus interactions;
    public final List<Object> active;

    /** continuation: the compiled lambda's completion, unused here; kind: the tag of the one block this stand-in makes. */
    public ValueBinding(EventBus interactions, List<Object> active, Continuation continuation, byte kind) {
        this.interactions = interactions;
        this.active = active;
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
            active.add(value);
        }
        return Unit.INSTANCE;
    }
}
