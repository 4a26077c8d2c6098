// Stands in for camera2-pipe's CameraStream.Config (renamed): one requested output stream.
package unnamed;

import android.util.Size;

import java.util.Map;

public class StreamConfig {
    public final Size size;
    public final int useCase;
    /** null to label the stream with the camera id. */
    public final String name;
    public final int outputKind;
    public final Object outputTarget;
    public final StreamHint streamHint;
    public final StreamMode streamMode;
    public final Map<Object, Object> extras;

    public StreamConfig(Size size, int useCase, String name, int outputKind, Object outputTarget, StreamHint streamHint, StreamMode streamMode, Map<Object, Object> extras) {
        this.size = size;
        this.useCase = useCase;
        this.name = name;
        this.outputKind = outputKind;
        this.outputTarget = outputTarget;
        this.streamHint = streamHint;
        this.streamMode = streamMode;
        this.extras = extras;
    }
}
