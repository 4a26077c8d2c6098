// Stands in for Compose animation's Slide (renamed): the start offset and its animation.
package unnamed;

public final class SlideSpec {
    public final Callback slideOffset;
    public final Object animationSpec;

    public SlideSpec(Callback slideOffset, Object animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }
}
