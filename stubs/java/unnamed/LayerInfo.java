// Stands in for Compose UI's graphics layer info (renamed): its type.
package unnamed;

public final class LayerInfo {
    public final int type;

    public LayerInfo(int type) {
        this.type = type;
    }
}
