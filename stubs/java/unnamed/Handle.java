// Stands in for Compose foundation's selection handle, as hit tests see it.
package unnamed;

public interface Handle {
    /** How far outside a line a touch may land and still hit it, in pixels. */
    float touchPadding();
}
