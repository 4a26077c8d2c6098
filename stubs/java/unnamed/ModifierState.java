// Stands in for Material3's SliderState (renamed): a slider's value, kept within its range and, with steps, on one of the steps.
package unnamed;

public final class ModifierState {
    public final int steps;
    public final float start;
    public final float end;
    private final MutableState value;
    /** Told each new value a move sets, where the slider was given a value rather than a state. */
    public Callback onValueChange;

    public ModifierState(float value, int steps, float start, float end) {
        this.steps = steps;
        this.start = start;
        this.end = end;
        this.value = new MutableState(start);
        setFraction(end == start ? 0f : (value - start) / (end - start));
    }

    public float getValue() {
        return (Float) value.getValue();
    }

    /** Where the value sits in the range, from 0 at its start to 1 at its end. */
    public float fraction() {
        return end == start ? 0f : (getValue() - start) / (end - start);
    }

    /** Moves the value to fraction of the range (kept within 0..1), on the nearest step when there are steps. */
    public void setFraction(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        if (steps > 0) {
            f = Math.round(f * (steps + 1)) / (float) (steps + 1);
        }
        float next = start + f * (end - start);
        value.setValue(next);
        if (onValueChange != null) {
            onValueChange.invoke(next);
        }
    }
}
