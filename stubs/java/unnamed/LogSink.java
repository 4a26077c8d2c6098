// Stands in for the logger ServiceBundle holds (renamed, unknown).
package unnamed;

public interface LogSink {
}
