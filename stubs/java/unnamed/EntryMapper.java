// Stands in for navigation's entry-to-destination mapping (renamed).
package unnamed;

public final class EntryMapper {
    public static Object map(SourceEntry entry) {
        return entry.destination;
    }
}
