// Stands in for Kotlin's ClosedFloatingPointRange of floats (renamed): a slider's value range, start to end.
package unnamed;

public final class ShapeValue {
    public final float start;
    public final float end;

    public ShapeValue(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
