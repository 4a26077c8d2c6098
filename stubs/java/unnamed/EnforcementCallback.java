// Stands in for a renamed library's enforcement callback (unknown).
package unnamed;

public interface EnforcementCallback {
}
