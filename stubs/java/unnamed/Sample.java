// Stands in for Compose UI's DataPointAtTime: one value of one axis at a time in milliseconds.
package unnamed;

public final class Sample {
    public final long time;
    public final float value;

    public Sample(long time, float value) {
        this.time = time;
        this.value = value;
    }
}
