// Stands in for the extra part of a TextStyleKey, compared by reference (renamed, unknown).
package unnamed;

public interface TextExtra {
}
