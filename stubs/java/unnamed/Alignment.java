// Stands in for Compose UI's BiasAlignment (renamed): -1 is start/top, 0 centre, 1 end/bottom.
package unnamed;

public final class Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
