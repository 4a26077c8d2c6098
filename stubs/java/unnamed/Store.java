// Stands in for Compose text's TextLayoutResult as selection code passes it around (renamed).
package unnamed;

public interface Store {
}
