// Stands in for the dispatcher SharedDispatcher shares (renamed, unknown): a source under a kind tag.
package unnamed;

public final class Dispatcher {
    public final DispatchSource source;
    public final byte kind;

    public Dispatcher(DispatchSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
