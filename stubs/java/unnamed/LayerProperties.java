// Stands in for Compose UI's GraphicsLayerScope (renamed): the layer's transform and the density it is drawn at.
package unnamed;

public abstract class LayerProperties {
    /** Compose's Density as this scope exposes it: pixels per dp. */
    public interface FloatSource {
        float getValue();
    }

    public final FloatSource density;

    protected LayerProperties(FloatSource density) {
        this.density = density;
    }

    public abstract void setScale(float scale);

    public abstract void setPivotX(float pivot);

    public abstract void setPivotY(float pivot);

    public abstract void setAlpha(float alpha);

    public abstract void setElevation(float elevation);
}
