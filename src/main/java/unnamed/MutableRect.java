/*
 * Keeps a rectangle with mutable float edges, starting at all zeros. It can be clipped to other
 * bounds, shifted by a packed offset and tested for emptiness.
 */
package unnamed;

public final class MutableRect {
   public float left;
   public float top;
   public float right;
   public float bottom;

   public MutableRect() {
      this.left = 0.0F;
      this.top = 0.0F;
      this.right = 0.0F;
      this.bottom = 0.0F;
   }

   /**
    * Keeps the larger left and top and the smaller right and bottom, so the rectangle shrinks to
    * its overlap with the given bounds. For example, (0,0,10,10) with (5,5,20,20) gives
    * (5,5,10,10).
    */
   public final void unionWith(float left, float top, float right, float bottom) {
      this.left = Math.max(left, this.left);
      this.top = Math.max(top, this.top);
      this.right = Math.min(right, this.right);
      this.bottom = Math.min(bottom, this.bottom);
   }

   public final boolean isEmpty() {
      boolean empty;
      // Zero or negative width or height counts as empty.
      if (!(this.left >= this.right) && !(this.top >= this.bottom)) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public final void offsetBy(long offset) {
      // The long packs x in its high 32 bits and y in its low 32 bits, both as float bit patterns.
      float dx = Float.intBitsToFloat((int)(offset >> 32));
      float dy = Float.intBitsToFloat((int)(offset & 4294967295L));
      this.left += dx;
      this.top += dy;
      this.right += dx;
      this.bottom += dy;
   }

   @Override
   public final String toString() {
      String leftText = LexiconSource.format(this.left);
      String topText = LexiconSource.format(this.top);
      String rightText = LexiconSource.format(this.right);
      String bottomText = LexiconSource.format(this.bottom);
      return TextUtil.join("MutableRect(", leftText, ", ", topText, ", ").append(rightText).append(", ").append(bottomText).append(")").toString();
   }
}
