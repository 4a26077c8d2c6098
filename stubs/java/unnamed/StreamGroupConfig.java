// Stands in for camera2-pipe's stream group config (renamed): streams configured together.
package unnamed;

import java.util.List;

public final class StreamGroupConfig {
    public final List<StreamConfig> streams;

    public StreamGroupConfig(List<StreamConfig> streams) {
        this.streams = streams;
    }
}
