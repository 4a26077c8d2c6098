// Stands in for Compose runtime's State: a value that a composition reads and is told about when it changes.
package unnamed;

public interface StateValue {
    Object getValue();
}
