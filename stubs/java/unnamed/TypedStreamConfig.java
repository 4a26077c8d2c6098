// Stands in for camera2-pipe's stream config with a format (renamed).
package unnamed;

import android.util.Size;

import java.util.Map;

public final class TypedStreamConfig extends StreamConfig {
    public final StreamFormat matcher;

    public TypedStreamConfig(Size size, int useCase, String name, int outputKind, Object outputTarget, StreamHint streamHint, StreamMode streamMode, Map<Object, Object> extras, StreamFormat matcher) {
        super(size, useCase, name, outputKind, outputTarget, streamHint, streamMode, extras);
        this.matcher = matcher;
    }
}
