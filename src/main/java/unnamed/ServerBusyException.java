package unnamed;

import java.io.IOException;

/** The key server still answered 429 or 503 after the one retry. */
public final class ServerBusyException extends IOException {
    public ServerBusyException(String message) {
        super(message);
    }
}
