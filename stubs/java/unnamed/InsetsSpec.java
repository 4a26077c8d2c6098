// Stands in for Compose foundation's WindowInsets: the space each edge of the window takes, in pixels.
package unnamed;

public interface InsetsSpec {
    int getLeft();

    int getTop();

    int getRight();

    int getBottom();
}
