// Stands in for Compose UI's DragAndDropNode (renamed): one node's part in a platform drag: whether it took the drag up, the drag's last event, whether the drag is over it, and whether it was dropped on it.
package unnamed;

public class DragSession extends tj1 {
    public long flags;
    public boolean accepted;
    public boolean inside;
    public boolean dropped;
    public TaggedValue lastEvent;

    /** The drag's start: the node takes the drag up and keeps the event. */
    public boolean accept(TaggedValue event) {
        lastEvent = event;
        accepted = true;
        inside = false;
        dropped = false;
        return true;
    }

    /** Told after the start went through the tree, for each node that took the drag up. */
    public void onStarted() {
        inside = false;
    }

    public void onMoved(TaggedValue event) {
        lastEvent = event;
    }

    public void onEntered() {
        inside = true;
    }

    public void onExited() {
        inside = false;
    }

    /** A drop counts for a node that took the drag up and has the drag over it. */
    public boolean onDrop() {
        dropped = accepted && inside;
        return dropped;
    }

    public void onEnded(TaggedValue event) {
        lastEvent = event;
        accepted = false;
        inside = false;
    }
}
