// Stands in for the camera viewfinder's preview host (renamed): the sink its surface requests go to.
package unnamed;

public final class PreviewHost {
    public final GraphicsController requestSink;

    public PreviewHost(GraphicsController requestSink) {
        this.requestSink = requestSink;
    }
}
