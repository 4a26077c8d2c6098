// Stands in for Compose foundation's drag axis of a gesture: type 1 reads x, type 2 reads y, others the whole offset.
package unnamed;

public final class AxisSide {
    public final int type;

    public AxisSide(int type) {
        this.type = type;
    }
}
