// Stands in for Compose UI's LocalPinnableContainer: the nearest pinnable item above, or null.
package unnamed;

public final class PinLocals {
    public static final LocalKey localPinnable = new LocalKey(() -> null);
}
