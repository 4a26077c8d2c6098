// Stands in for the camera pipeline's camera graph (obfuscated): closed once, shutting its sessions down.
package unnamed;

public final class CameraGraphState {
    public final Object lock = new Object();
    public final GraphSessionSource component;
    public boolean closed;

    public CameraGraphState(GraphSessionSource component) {
        this.component = component;
    }
}
