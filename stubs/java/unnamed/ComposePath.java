// Stands in for Compose UI's Path (renamed): an Android path.
package unnamed;

public final class ComposePath {
    public final android.graphics.Path path = new android.graphics.Path();
}
