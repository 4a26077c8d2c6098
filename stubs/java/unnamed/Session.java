// Stands in for the session a SessionCallbacks is given (renamed, unknown).
package unnamed;

public interface Session {
}
