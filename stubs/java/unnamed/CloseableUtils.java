// Stands in for Kotlin's kotlin.io closeFinally and copyTo (CloseableKt / ByteStreamsKt, renamed).
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

public final class CloseableUtils {
    /** Identity keys of the text toolbar's menu items (TextToolbarAction). */
    public static final Object cutKey = new Object(), copyKey = new Object(), pasteKey = new Object(),
            selectAllKey = new Object(), autofillKey = new Object();

    /** Closes after a block; a failure while closing is added to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static long copyTo(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        for (int read; (read = input.read(buffer)) >= 0; ) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
        copyTo(input, output);
        return output.toByteArray();
    }
}
