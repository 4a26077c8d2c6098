// Stands in for Compose animation's SpringSpec (renamed).
package unnamed;

/**
 * Compared by identity, unlike SpringSpec's value equality.
 */
public final class SpringParams {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringParams(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
