// Stands in for Compose UI's VelocityTracker1D: the last 20 samples of one axis in a ring.
package unnamed;

public final class AxisVelocity {
    public final Sample[] samples = new Sample[20];
    /** The slot of the newest sample. */
    public int index;

    public void addDataPoint(long time, float value) {
        index = (index + 1) % samples.length;
        samples[index] = new Sample(time, value);
    }
}
