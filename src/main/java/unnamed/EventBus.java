package unnamed;

public final class EventBus {
    /**
     * When the buffer is full, the oldest event is dropped rather than suspending the sender.
     */
    public final fn2 _events = rh1.f(16, 1, jl.DROP_OLDEST);

    public final Object emit(b51 event, m70 continuation) {
        Object result = this._events.l(event, continuation);
        // A suspension passes through unchanged. Completion returns d63.a.
        if (result == x80.COROUTINE_SUSPENDED) {
            return result;
        }
        return d63.a;
    }

    public final void tryEmit(b51 event) {
        this._events.m(event);
    }
}
