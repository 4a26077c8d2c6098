// Stands in for ZXing's PerspectiveTransform (renamed): the 3x3 projective matrix, read by the grid sampler.
package unnamed;

public final class PerspectiveTransform {
    public final float m11;
    public final float m12;
    public final float m13;
    public final float m21;
    public final float m22;
    public final float m23;
    public final float m31;
    public final float m32;
    public final float m33;

    public PerspectiveTransform(float m11, float m21, float m31, float m12, float m22, float m32, float m13, float m23, float m33) {
        this.m11 = m11;
        this.m12 = m12;
        this.m13 = m13;
        this.m21 = m21;
        this.m22 = m22;
        this.m23 = m23;
        this.m31 = m31;
        this.m32 = m32;
        this.m33 = m33;
    }
}
