// Stands in for the DisposableEffect block of Compose foundation's LazyLayoutPinnableItem (renamed): on leaving, the item drops its pins.
package unnamed;

public final class PinDisposer implements Callback {
    public final PinnableEntry entry;
    /** 0: the pinnable item's disposer, the only kind its callers make. */
    public final byte kind;

    public PinDisposer(PinnableEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (VoidCallback) entry::dispose;
    }
}
