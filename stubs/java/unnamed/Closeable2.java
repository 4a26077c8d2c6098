// Stands in for CameraX's SurfaceOutput (renamed): an output surface a processor draws into until it is closed.
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface Closeable2 {
    /** The surface to draw into; onClose hears (on executor) when its consumer wants it closed. */
    Surface getSurface(Executor executor, ValueConsumer onClose);

    void close();
}
