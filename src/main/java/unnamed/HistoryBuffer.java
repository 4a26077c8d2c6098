/*
 * Holds a list of entries together with a size total and a count total, both starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class HistoryBuffer {
    public long totalSize;
    public final ArrayList entries;
    public long totalCount;

    public HistoryBuffer() {
        this.entries = new ArrayList();
        this.totalSize = 0L;
        this.totalCount = 0L;
    }
}
