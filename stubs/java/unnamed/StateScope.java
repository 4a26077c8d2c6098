// Stands in for a renamed Compose state scope (unknown) a no-op lambda takes.
package unnamed;

public interface StateScope {
}
