// Stands in for a navigation back-stack entry as a lambda receives it (renamed).
package unnamed;

public final class SourceEntry {
    public final Object destination;

    public SourceEntry(Object destination) {
        this.destination = destination;
    }
}
