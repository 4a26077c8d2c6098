// Stands in for Compose UI's ImageBitmap (renamed): an Android bitmap.
package unnamed;

public final class h8 {
    public final android.graphics.Bitmap bitmap;

    public h8(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
