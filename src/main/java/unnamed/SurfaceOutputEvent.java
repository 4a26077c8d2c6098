/*
 * Event wrapper around one surface output that compares by identity: two events are equal only
 * when they hold the same instance.
 */
package unnamed;

public final class SurfaceOutputEvent {
    public final Closeable2 surfaceOutput;

    public SurfaceOutputEvent(Closeable2 surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceOutputEvent)) {
            return false;
        }
        return this.surfaceOutput == ((SurfaceOutputEvent) obj).surfaceOutput;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the wrapped output, which keeps it consistent with the
        // identity-based equals.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
