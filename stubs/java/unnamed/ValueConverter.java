// Stands in for Compose animation's TwoWayConverter (renamed).
package unnamed;

public interface ValueConverter {
}
