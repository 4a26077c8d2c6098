// Stands in for the protocol error RequestHandler.execute reports (renamed, unknown).
package unnamed;

public final class ProtocolFailure extends Exception {
}
