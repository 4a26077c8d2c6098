// Stands in for camera2-pipe's CameraGraph.Config (renamed): the camera, session mode and stream groups of a graph.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GraphConfig {
    public final String cameraId;
    /** 0 is a normal session. */
    public final int sessionMode;
    /** Groups listed together share one stream group id. */
    public final List<List> streamGroups;
    public final List<StreamGroupConfig> installedStreamGroups;
    /** null when the graph has no separate output configs. */
    public final ArrayList<OutputConfig> outputConfigs;

    public GraphConfig(String cameraId, int sessionMode, List<List> streamGroups, List<StreamGroupConfig> installedStreamGroups, ArrayList<OutputConfig> outputConfigs) {
        this.cameraId = cameraId;
        this.sessionMode = sessionMode;
        this.streamGroups = streamGroups;
        this.installedStreamGroups = installedStreamGroups;
        this.outputConfigs = outputConfigs;
    }
}
