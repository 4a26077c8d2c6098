// Stands in for Compose animation's initial-offset lambdas (renamed): the app's own offsets are ImeFunction's kinds.
package unnamed;

public final class OffsetProvider implements Callback {
    private final ImeFunction offset;

    public OffsetProvider(byte kind) {
        this.offset = new ImeFunction(kind);
    }

    /** Takes the full height and gives the offset to slide in from. */
    @Override
    public Object invoke(Object fullHeight) {
        return offset.invoke(fullHeight);
    }
}
