// Stands in for Compose UI's BiasAlignment.Horizontal (renamed): -1 start, 0 centre, 1 end.
package unnamed;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
