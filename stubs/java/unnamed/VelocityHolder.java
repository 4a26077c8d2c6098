// Stands in for the holder of a Compose UI VelocityTracker that a pointer-input block feeds.
package unnamed;

public final class VelocityHolder {
    public final MotionVelocity tracker = new MotionVelocity();
}
