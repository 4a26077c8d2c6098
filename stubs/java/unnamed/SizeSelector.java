// Stands in for CameraX's ResolutionSelector (renamed): how an output size is chosen.
package unnamed;

public final class SizeSelector {
    public final AspectRatioStrategy ratioStrategy;
    public final ImageSizeState sizeStrategy;

    public SizeSelector(AspectRatioStrategy ratioStrategy, ImageSizeState sizeStrategy) {
        this.ratioStrategy = ratioStrategy;
        this.sizeStrategy = sizeStrategy;
    }
}
