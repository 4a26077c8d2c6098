/*
 * Immutable curve-to path command holding three x,y points, passed to PathCommand with 2. equals
 * compares all six coordinates with Float.compare. As a result NaN equals NaN and 0.0f differs
 * from -0.0f, consistent with the Float.hashCode values used in hashCode.
 */
package unnamed;

public final class CurveToSegment extends PathCommand {
   public final float x1;
   public final float x2;
   public final float x3;
   public final float y1;
   public final float y2;
   public final float y3;

   public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
      super(2);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.x3 = x3;
      this.y3 = y3;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurveToSegment)) {
         return false;
      } else {
         CurveToSegment segment = (CurveToSegment)other;
         if (Float.compare(this.x1, segment.x1) != 0) {
            return false;
         } else if (Float.compare(this.y1, segment.y1) != 0) {
            return false;
         } else if (Float.compare(this.x2, segment.x2) != 0) {
            return false;
         } else if (Float.compare(this.y2, segment.y2) != 0) {
            return false;
         } else if (Float.compare(this.x3, segment.x3) != 0) {
            return false;
         } else {
            return Float.compare(this.y3, segment.y3) == 0;
         }
      }
   }

   public final int hashCode() {
      // Folds x1, y1, x2, y2 and x3 through TextUtil.hashStep with multiplier 31, then adds
      // Float.hashCode(y3), following the same field order as equals.
      return Float.hashCode(this.y3) + TextUtil.hashStep(this.x3, TextUtil.hashStep(this.y2, TextUtil.hashStep(this.x2, TextUtil.hashStep(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
   }

   public final String toString() {
      // Prints every field in the order x1, y1, x2, y2, x3, y3 inside CurveTo(...).
      return TextConcat.builder("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(", x3=")
            .append(this.x3).append(", y3=").append(this.y3).append(")").toString();
   }
}
