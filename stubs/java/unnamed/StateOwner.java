// Stands in for Compose UI's session mutex owner (renamed): the state released when the session ends.
package unnamed;

public final class StateOwner {
    public final ConnectionState state = new ConnectionState();
}
