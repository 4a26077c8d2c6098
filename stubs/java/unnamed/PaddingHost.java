// Stands in for a renamed boxed value class (unknown): a packed long handed to a composable slot as an object.
package unnamed;

public final class PaddingHost {
    public final long packedValue;

    public PaddingHost(long packedValue) {
        this.packedValue = packedValue;
    }
}
