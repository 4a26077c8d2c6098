package unnamed;

/**
 * Holds the arguments for drawHeader and forwards them unchanged; the constructor's flags argument
 * is not stored.
 */
public final class PaintStep implements BinaryOperation {
   public final float alpha;
   public final long delay;
   public final long duration;
   public final qw1 interpolator;
   public final s30 paint;
   public final Modifier2 path;
   public final long startTime;

   public PaintStep(s30 paint, Modifier2 path, long startTime, long duration, long delay, float alpha, qw1 interpolator, int flags) {
      this.paint = paint;
      this.path = path;
      this.startTime = startTime;
      this.duration = duration;
      this.delay = delay;
      this.alpha = alpha;
      this.interpolator = interpolator;
   }

   public final Object f(Object composer, Object changed) {
      jv0 composerImpl = (jv0)composer;
      ((Integer)changed).getClass();
      int updatedFlags = StatusResult.updateFlags(1);
      ImeLayout.drawHeader(this.paint, this.path, this.startTime, this.duration, this.delay, this.alpha, this.interpolator, composerImpl, updatedFlags);
      return d63.a;
   }
}
