// Stands in for a renamed library request key (unknown).
package unnamed;

public interface RequestKey {
}
