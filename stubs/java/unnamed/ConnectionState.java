// Stands in for Compose UI's session mutex (renamed): its current owner and the permit it holds.
package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionState {
    public final AtomicReference<Object> owner = new AtomicReference<>();
    public final Semaphore lock = new Semaphore(1);
}
