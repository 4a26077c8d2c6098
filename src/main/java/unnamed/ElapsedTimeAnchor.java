/*
 * A RecordBase subclass holding one mutable nanos value.
 */
package unnamed;

public final class ElapsedTimeAnchor extends RecordBase {
    public long nanos;
}
