// Stands in for a renamed value (unknown) that q43 nodes carry and a traversal collects.
package unnamed;

public interface tb1 {
}
