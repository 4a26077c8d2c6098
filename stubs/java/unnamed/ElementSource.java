// Stands in for the source ElementFactory builds an Element from (renamed, unknown).
package unnamed;

public interface ElementSource {
}
