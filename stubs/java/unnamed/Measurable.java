// Stands in for Compose runtime's SnapshotMutationPolicy (renamed): whether a new state value counts as equal to the old one.
package unnamed;

public interface Measurable {
    boolean matches(Object oldValue, Object newValue);
}
