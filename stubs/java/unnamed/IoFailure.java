// Stands in for the I/O failure RequestHandler.execute reports (renamed, unknown).
package unnamed;

public final class IoFailure extends Exception {
}
