/*
 * Stores the arguments for ImeLayout.drawHeader and replays them, returning Unit, each time it is
 * invoked with a composer.
 */
package unnamed;

public final class PaintStep implements BinaryOperation {
   public final float alpha;
   public final long delay;
   public final long duration;
   public final ScaffoldInsetsState interpolator;
   public final ComposableContent paint;
   public final TextStyleSpec path;
   public final long startTime;

   public PaintStep(ComposableContent paint, TextStyleSpec path, long startTime, long duration, long delay, float alpha, ScaffoldInsetsState interpolator, int flags) {
      this.paint = paint;
      this.path = path;
      this.startTime = startTime;
      this.duration = duration;
      this.delay = delay;
      this.alpha = alpha;
      this.interpolator = interpolator;
   }

   public final Object invoke(Object composer, Object changed) {
      Composer composerImpl = (Composer)composer;
      ((Integer)changed).getClass();
      // Passes updateChangedFlags(1) instead of the incoming changed value, so drawHeader always
      // receives flags derived from 1.
      int updatedFlags = ComposeUtils.updateChangedFlags(1);
      ImeLayout.drawHeader(this.paint, this.path, this.startTime, this.duration, this.delay, this.alpha, this.interpolator, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
