// Stands in for Compose UI's content-capture manager (renamed): reports nodes that appear and disappear.
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public abstract class ContentCaptureTracker {
    public final SemanticsOwnerHolder ownerView;
    /** The node ids seen at the last check. */
    public final ChangeBuffer changeBuffer = new ChangeBuffer();
    public final ArrayList<ContentCaptureEvent> pendingEvents = new ArrayList<>();
    public final SignalChannel eventChannel;
    public Object rootSnapshot;
    public long eventTime;
    public boolean checkPending;

    protected ContentCaptureTracker(SemanticsOwnerHolder ownerView, SignalChannel eventChannel) {
        this.ownerView = ownerView;
        this.eventChannel = eventChannel;
    }

    public abstract boolean isContentCaptureEnabled();

    /** The ids of the nodes now in the tree. */
    public abstract Set<Integer> currentNodes();

    public abstract void sendAppearEvents(Object node, Object snapshot);

    public abstract void updateSnapshots(Set<Integer> nodes);

    public abstract void flushEvents();
}
