/*
 * Exposes a StateFlow through the StateReader and Collectable interfaces, passing reads and
 * collection straight to it.
 */
package unnamed;

public final class FlowCollectorWrapper implements StateReader, Collectable {
    public final StateFlow flow;

    public FlowCollectorWrapper(StateFlow stateFlow) {
        this.flow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation parentContinuation) {
        this.flow.collect(flowCollector, parentContinuation);
        // Reports suspension regardless of what the flow's collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.flow.getValue();
    }
}
