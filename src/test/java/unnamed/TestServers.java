package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import unnamed.server.StubServer;

/**
 * Starts the loopback stand-in server once per JVM, before any test, and points the code's host settings at it.
 * Robolectric loads test classes again in each sandbox, so the server is found again through its system property.
 */
public final class TestServers {
    static final byte[] APK = "test update payload\n".repeat(32).getBytes(StandardCharsets.UTF_8);

    private TestServers() {
    }

    /** The server's base URL. */
    public static synchronized String start() {
        String base = System.getProperty("cachet.stubServer");
        if (base != null) return base;
        StubServer server = new StubServer(5, 60_000, 8, APK);
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The client takes only https downloads; the download itself is DownloadManager's.
        server.apkUrl = "https://updates.example/download/Cachet-31.apk";
        base = server.baseUrl();
        System.setProperty("cachet.updateUrls", base + "/download/Cachet-android.json");
        System.setProperty("cachet.keyServer", base);
        System.setProperty("cachet.cloudServer", base);
        System.setProperty("cachet.stubServer", base);
        return base;
    }

    /** Surefire runs this before the first test class loads. */
    public static final class Listener extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            start();
        }
    }
}
