// Stands in for a renamed registry key (unknown).
package unnamed;

public interface Key2 {
}
