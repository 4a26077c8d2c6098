// Stands in for Compose animation's SpringSpec: a spring given by its damping ratio and stiffness.
package unnamed;

public final class MotionSpec {
    public final float dampingRatio;
    public final float stiffness;

    public MotionSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
