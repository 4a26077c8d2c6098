// Stands in for Compose UI's Fill (renamed): the draw style that fills a shape.
package unnamed;

public final class fo0 {
    public static final rh0 a = new rh0();
}
