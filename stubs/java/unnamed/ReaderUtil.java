// Stands in for Kotlin's Reader.readText (TextStreamsKt, renamed).
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class ReaderUtil {
    public static String readText(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int read; (read = reader.read(buffer)) >= 0; ) text.append(buffer, 0, read);
        return text.toString();
    }
}
