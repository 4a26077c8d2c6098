// Stands in for AndroidX RecyclerView's FastScroller (renamed): a scroll indicator drawn over surface that fades in and out.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatedIndicator {
    public final View surface;
    /** Runs the indicator's alpha between 0 and 1. */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /** 0 hidden, 1 visible, 2 shown after a fade. */
    public int state;

    public AnimatedIndicator(View surface) {
        this.surface = surface;
    }

    public void applyState(int state) {
        this.state = state;
        surface.invalidate();
    }
}
