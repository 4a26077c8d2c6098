// Stands in for CameraX's video encoder session (renamed): the surface request it waits on and its refresh token.
package unnamed;

import android.view.Surface;

public final class EncoderSession {
    public OutputRequest pendingRequest;
    public Surface pendingSurface;
    public Stoppable refreshToken;
}
