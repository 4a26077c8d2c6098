// Stands in for Material3's ScrolledOffset (renamed): how far, in px, a scroll behaviour has pushed the top app bar up (0 or less).
package unnamed;

public interface ScrollOffsetProvider {
    float offset();
}
