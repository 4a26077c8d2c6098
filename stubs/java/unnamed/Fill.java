// Stands in for Compose UI's Fill (renamed): the draw style that fills a shape.
package unnamed;

public final class Fill {
    public static final DrawStyle INSTANCE = new DrawStyle();
}
