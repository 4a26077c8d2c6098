/*
 * Updates an indicator's state when its animation finishes normally. Android calls onAnimationEnd
 * after onAnimationCancel too, so the cancelled flag skips that one end and is reset. A final
 * value of 0 sets state 0 through applyState, and any other value sets state 2 and redraws the
 * surface.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
   public final AnimatedIndicator view;
   public boolean cancelled = false;

   public VisibilityAnimatorListener(AnimatedIndicator service) {
      super();
      this.view = service;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (this.cancelled) {
         this.cancelled = false;
      } else {
         float animatedValue = ((Float)this.view.animator.getAnimatedValue()).floatValue();
         if (animatedValue == 0.0F) {
            this.view.state = 0;
            this.view.applyState(0);
         } else {
            this.view.state = 2;
            this.view.surface.invalidate();
         }
      }

   }
}
