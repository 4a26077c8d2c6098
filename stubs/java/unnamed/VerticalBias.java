// Stands in for Compose UI's BiasAlignment.Vertical (renamed): -1 top, 0 centre, 1 bottom.
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
