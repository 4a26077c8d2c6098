// Stands in for camera2-pipe's stream graph group (renamed): the streams one group config installs.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamGroup {
    public final int id;
    public final ArrayList<StreamInfo> streams;

    public StreamGroup(int id, ArrayList<StreamInfo> streams) {
        this.id = id;
        this.streams = streams;
    }

    /** Position of the best of the streams' formats in StreamFormat.PREFERRED; size when none is there. */
    public int formatRank() {
        return bestIndex(StreamFormat.PREFERRED, false);
    }

    /** Position of the best of the streams' use cases in StreamUseCase.PREFERRED; size when none is there. */
    public int useCaseRank() {
        return bestIndex(StreamUseCase.PREFERRED, true);
    }

    private int bestIndex(List<?> preferred, boolean useCase) {
        int best = preferred.size();
        for (StreamInfo info : streams) {
            int index = preferred.indexOf(useCase ? new StreamUseCase(info.useCase) : info.matcher);
            if (index >= 0 && index < best) best = index;
        }
        return best;
    }

    @Override
    public String toString() {
        return "StreamGroup(" + id + ", " + streams + ")";
    }
}
