// Stands in for a renamed owner of a pointer input (unknown).
package unnamed;

public interface ColorSource {
}
