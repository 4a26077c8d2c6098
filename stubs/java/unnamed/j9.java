// Stands in for Compose UI's Path (renamed): an Android path.
package unnamed;

public final class j9 {
    public final android.graphics.Path path = new android.graphics.Path();
}
