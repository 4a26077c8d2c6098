// Stands in for CameraX's ImageProxy.PlaneProxy (obfuscated): n row stride, p pixel stride, r the plane's bytes.
package unnamed;

import java.nio.ByteBuffer;

public interface PlaneProxy {
    int n();

    int p();

    ByteBuffer r();
}
