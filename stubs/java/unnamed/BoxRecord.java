// Stands in for Compose UI's PointerInputChange: one pointer's position and press state, now and before.
package unnamed;

public final class BoxRecord {
    /** Positions packed as an Offset: x in the upper 32 bits, y in the lower. */
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    public boolean consumed;
    /** Event time in uptime milliseconds. */
    public long uptime;
    /** Positions passed since the previous event, oldest first. */
    public final java.util.ArrayList<HistoricalPoint> history = new java.util.ArrayList<>();

    public BoxRecord(long position, long previousPosition, boolean pressed, boolean previousPressed) {
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
    }
}
