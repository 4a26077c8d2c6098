// Stands in for the owner of a buffered writer that DualCloseTask closes (renamed, unknown).
package unnamed;

import java.io.PrintWriter;

public final class CloseableOwner {
    public final PrintWriter writer;

    public CloseableOwner(PrintWriter writer) {
        this.writer = writer;
    }

    /** Pushes buffered output to the writer's target. */
    public void flush() {
        writer.flush();
    }
}
