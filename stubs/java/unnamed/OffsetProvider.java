// Stands in for Compose animation's initial-offset lambdas (renamed): kind 4 starts a slide at a quarter of the height below.
package unnamed;

public final class OffsetProvider implements Callback {
    public final byte kind;

    public OffsetProvider(byte kind) {
        this.kind = kind;
    }

    /** Takes the full height and gives the offset to slide in from. */
    @Override
    public Object invoke(Object fullHeight) {
        return ((Integer) fullHeight) / 4;
    }
}
