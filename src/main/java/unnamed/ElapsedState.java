/*
 * Carries one mutable elapsed value as a long, on top of RecordBase.
 */
package unnamed;

public final class ElapsedState extends RecordBase {
    public long elapsed;
}
