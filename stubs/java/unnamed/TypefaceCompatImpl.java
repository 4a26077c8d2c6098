// Stands in for AndroidX TypefaceCompat's implementation (obfuscated): a Typeface from a fetched font file.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class TypefaceCompatImpl {
    public static final TypefaceCompatImpl INSTANCE = new TypefaceCompatImpl();

    /** The typeface of the first font, or null when its file can't be opened. */
    public Typeface createTypeface(Context context, FontRequestResult[] fonts, int style) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
