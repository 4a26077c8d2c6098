// Stands in for a renamed visited value (unknown) that a traversal keeps the last of.
package unnamed;

public interface sr0 {
}
