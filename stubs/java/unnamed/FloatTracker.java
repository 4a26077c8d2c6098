// Stands in for the float ReferenceHolder tracks beside its reference (renamed, unknown).
package unnamed;

public final class FloatTracker {
    public float value;

    public FloatTracker(float value) {
        this.value = value;
    }
}
