// Stands in for Compose helpers LambdaDispatcher calls (renamed file classes merged): local reads and spring specs.
package unnamed;

public final class CommonUtils {
    public static Object readLocal(LocalScope scope, LocalKey key) {
        return scope.currentValue(key);
    }

    public static SpringParams spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Bit 0 of defaults asks for the default damping ratio, 1 (no bounce).
        return new SpringParams((defaults & 1) != 0 ? 1.0f : dampingRatio, stiffness, visibilityThreshold);
    }
}
