// Stands in for Kotlin's KMutableList marker (renamed).
package unnamed;

public interface ListLike {
}
