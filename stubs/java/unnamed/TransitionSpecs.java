// Stands in for Compose animation's TransitionData (renamed): fade, slide, size change and scale, each optional.
package unnamed;

import java.util.Map;

public final class TransitionSpecs {
    public final FadeSpec fade;
    public final SlideSpec slide;
    public final SizeChange changeSize;
    public final Object scale;
    public final Map effects;

    public TransitionSpecs(FadeSpec fade, SlideSpec slide, SizeChange changeSize, Object scale, Map effects, int defaults) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.effects = effects;
    }
}
