// Stands in for a renamed pointer event scope block: it hands the event scope to its handler.
package unnamed;

public final class ScopeBlock implements BinaryOperation {
    public final Callback2 handler;
    public final Continuation continuation;

    public ScopeBlock(Callback2 handler, Continuation continuation) {
        this.handler = handler;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object eventScope, Object continuation) {
        return handler.invoke(eventScope);
    }
}
