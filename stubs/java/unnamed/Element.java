// Stands in for the element type ElementFactory builds (renamed, unknown).
package unnamed;

public interface Element {
}
