// Stands in for Compose UI's Placeable: a measured child with its size, placed by its parent's placement block.
package unnamed;

public abstract class Placeable {
    public int width;
    public int height;

    // x and y are relative to the parent's content.
    protected abstract void placeAt(int x, int y);
}
