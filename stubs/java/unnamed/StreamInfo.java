// Stands in for camera2-pipe's stream graph edge (renamed): one stream as one group holds it.
package unnamed;

import android.util.Size;

public final class StreamInfo {
    public final int id;
    public final int useCase;
    public final StreamFormat matcher;
    public final Object outputTarget;
    public final int outputKind;
    public final StreamHint streamHint;
    public final StreamMode streamMode;
    public final Size size;
    public final String name;
    public StreamGroup group;

    public StreamInfo(int id, int useCase, StreamFormat matcher, Object outputTarget, int outputKind, StreamHint streamHint, StreamMode streamMode, Size size, String name) {
        this.id = id;
        this.useCase = useCase;
        this.matcher = matcher;
        this.outputTarget = outputTarget;
        this.outputKind = outputKind;
        this.streamHint = streamHint;
        this.streamMode = streamMode;
        this.size = size;
        this.name = name;
    }

    @Override
    public String toString() {
        return "Stream-" + id + "(" + name + ", " + size + ")";
    }
}
