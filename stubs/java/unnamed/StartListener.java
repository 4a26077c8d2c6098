// Stands in for a camera-pipeline start listener (renamed).
package unnamed;

public interface StartListener {
}
