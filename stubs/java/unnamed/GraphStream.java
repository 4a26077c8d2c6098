// Stands in for camera2-pipe's CameraStream (renamed): one configured stream and the groups holding it.
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Map;

public final class GraphStream {
    public final int id;
    public final Size size;
    public final int useCase;
    public final String name;
    /** The stream group id, or null when the group is not in a listed stream group. */
    public final Integer groupNumber;
    public final StreamFormat matcher;
    public final int outputKind;
    public final Object outputTarget;
    public final StreamHint streamHint;
    public final StreamMode streamMode;
    public final Map<Object, Object> extras;
    public final ArrayList<StreamGroup> groups = new ArrayList<>();

    public GraphStream(int id, Size size, int useCase, String name, Integer groupNumber, StreamFormat matcher, int outputKind, Object outputTarget, StreamHint streamHint, StreamMode streamMode, Map<Object, Object> extras) {
        this.id = id;
        this.size = size;
        this.useCase = useCase;
        this.name = name;
        this.groupNumber = groupNumber;
        this.matcher = matcher;
        this.outputKind = outputKind;
        this.outputTarget = outputTarget;
        this.streamHint = streamHint;
        this.streamMode = streamMode;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "CameraStream-" + id;
    }
}
