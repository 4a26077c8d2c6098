// Stands in for CameraX's surface provider edge (renamed): the future of the surface it will provide.
package unnamed;

public final class SurfaceSource {
    public final ListenableFuture output;

    public SurfaceSource(ListenableFuture output) {
        this.output = output;
    }
}
