// Stands in for Compose UI's VelocityTracker: pointer positions over time, one ring of samples per axis.
package unnamed;

public final class MotionVelocity {
    public final AxisVelocity xAxis = new AxisVelocity();
    public final AxisVelocity yAxis = new AxisVelocity();
    /** Uptime of the last event added, 0 after a reset. */
    public long lastTime;

    /** position is an Offset: x in the upper 32 bits, y in the lower. */
    public void addPosition(long time, long position) {
        xAxis.addDataPoint(time, Float.intBitsToFloat((int) (position >> 32)));
        yAxis.addDataPoint(time, Float.intBitsToFloat((int) position));
    }
}
