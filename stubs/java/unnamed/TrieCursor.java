// Stands in for Compose animation's TwoWayConverter (renamed): converts a value to an animation vector and back.
package unnamed;

public final class TrieCursor {
    public final Callback convertToVector;
    public final Callback convertFromVector;
    public final byte kind;

    public TrieCursor(Callback convertToVector, Callback convertFromVector, byte kind) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
        this.kind = kind;
    }
}
