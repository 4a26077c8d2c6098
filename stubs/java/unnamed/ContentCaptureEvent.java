// Stands in for Compose UI's content-capture event (renamed): a node id, when, what happened, and the node's data.
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long time;
    public final AccessibilityEventType type;
    public final Object data;

    public ContentCaptureEvent(int id, long time, AccessibilityEventType type, Object data) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.data = data;
    }
}
