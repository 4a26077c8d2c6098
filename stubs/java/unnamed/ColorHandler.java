// Stands in for a renamed per-gesture block of a pointer input over a ColorSource.
package unnamed;

public final class ColorHandler {
    public final ColorSource source;
    public final Continuation continuation;

    public ColorHandler(ColorSource source, Continuation continuation) {
        this.source = source;
        this.continuation = continuation;
    }
}
