// Stands in for Compose runtime's Saver: turns a remembered value into something a saved-state bundle can hold, and back.
package unnamed;

public interface StateSaver {
    Object save(Object value);

    Object restore(Object saved);
}
