// Stands in for the timeout RequestHandler.execute reports (renamed, unknown).
package unnamed;

public final class TimeoutFailure extends Exception {
}
