/*
 * Forwards UserInteraction events to a SharedEvents built with 16. emit returns the suspension
 * marker or Unit, and tryEmit discards the outcome.
 */
package unnamed;

public final class EventBus {
    public final SharedEvents _events = new SharedEvents(16);

    public final Object emit(UserInteraction event, Continuation continuation) {
        Object result = this._events.emit(event, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void tryEmit(UserInteraction event) {
        this._events.tryEmit(event);
    }
}
