// Stands in for CameraX's ImageProxy.PlaneProxy (obfuscated): one plane of a frame, its strides and bytes.
package unnamed;

import java.nio.ByteBuffer;

public interface PlaneProxy {
    int getRowStride();

    int getPixelStride();

    ByteBuffer getBuffer();
}
