// Stands in for what a renamed drag handler hands its end velocity to (unknown): a suspend function of the velocity.
package unnamed;

public interface FlingTarget {
    /** Returns its result or COROUTINE_SUSPENDED. */
    Object fling(ScopeParams params, float velocity, Continuation continuation);
}
