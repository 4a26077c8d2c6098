// Stands in for kotlinx's Flow (renamed).
package unnamed;

public interface Collectable {
    /** Sends each value to collector; returns when the flow ends, or COROUTINE_SUSPENDED. */
    Object collect(FlowCollector collector, Continuation continuation);
}
