// Stands in for Kotlin's KMappedMarker (renamed): marks a Kotlin read-only iterator or collection.
package unnamed;

public interface IteratorMarker {
}
