// Stands in for a camera-pipeline stop listener (renamed).
package unnamed;

public interface StopListener {
}
