// Stands in for a renamed layer transform (unknown): scale, pivots, alpha and elevation.
package unnamed;

public final class LayerTransform {
    public final float scale;
    public final float pivotX;
    public final float pivotY;
    public final float alpha;
    public final float elevation;

    public LayerTransform(float scale, float pivotX, float pivotY, float alpha, float elevation) {
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.alpha = alpha;
        this.elevation = elevation;
    }
}
