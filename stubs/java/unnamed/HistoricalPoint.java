// Stands in for Compose UI's HistoricalChange: a position a pointer passed between two events.
package unnamed;

public final class HistoricalPoint {
    public final long uptime;
    /** An Offset: x in the upper 32 bits, y in the lower. */
    public final long position;

    public HistoricalPoint(long uptime, long position) {
        this.uptime = uptime;
        this.position = position;
    }
}
