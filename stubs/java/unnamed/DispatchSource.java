// Stands in for the source SharedDispatcher's Dispatcher is built on (renamed, unknown): chosen by kind.
package unnamed;

public final class DispatchSource {
    public final byte kind;

    public DispatchSource(byte kind) {
        this.kind = kind;
    }
}
