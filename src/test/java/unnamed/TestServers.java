package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import unnamed.server.StubServer;

/** Starts the loopback stand-in server once per JVM and points the code's host settings at it. */
final class TestServers {
    static final byte[] APK = "test update payload\n".repeat(32).getBytes(StandardCharsets.UTF_8);
    static StubServer server;

    static synchronized StubServer start() {
        if (server == null) {
            server = new StubServer(5, 60_000, 8, APK);
            try {
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.apkUrl = "https://updates.example/download/Cachet-31.apk";
            System.setProperty("cachet.updateUrls", server.baseUrl() + "/download/Cachet-android.json");
            System.setProperty("cachet.keyServer", server.baseUrl());
            System.setProperty("cachet.cloudServer", server.baseUrl());
        }
        return server;
    }
}
