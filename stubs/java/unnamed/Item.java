// Stands in for the item ResultHandler is given with its position (renamed, unknown).
package unnamed;

public interface Item {
}
