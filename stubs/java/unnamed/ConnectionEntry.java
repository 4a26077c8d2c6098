// Stands in for Compose UI's recording input connection (renamed): the listener told when it closes.
package unnamed;

public final class ConnectionEntry {
    /** Cleared once told. */
    public ClosableConnection connectionListener;

    public ConnectionEntry(ClosableConnection connectionListener) {
        this.connectionListener = connectionListener;
    }
}
