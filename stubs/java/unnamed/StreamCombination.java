// Stands in for CameraX's SurfaceCombination (renamed): streams a camera can run at once.
package unnamed;

import java.util.ArrayList;

public final class StreamCombination {
    public final ArrayList<StreamConfigs> streams = new ArrayList<>();

    public boolean addStream(StreamConfigs stream) {
        return streams.add(stream);
    }

    @Override
    public String toString() {
        return "SurfaceCombination" + streams;
    }
}
