// Stands in for the platform font fetch result that emoji2 reads (renamed): status code and the font file's uri.
package unnamed;

import android.net.Uri;

public final class FontRequestResult {
    public final int statusCode;
    public final Uri uri;

    public FontRequestResult(int statusCode, Uri uri) {
        this.statusCode = statusCode;
        this.uri = uri;
    }
}
