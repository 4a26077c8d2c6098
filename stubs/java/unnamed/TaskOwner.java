// Stands in for a renamed owner that builds a LayoutBoundsTask (unknown).
package unnamed;

public interface TaskOwner {
}
