/*
 * Immutable value of four longs, with equality field by field and a hash built from all four
 * fields.
 */
package unnamed;

public final class LongQuad {
   public final long first;
   public final long second;
   public final long third;
   public final long fourth;

   public LongQuad(long first, long second, long third, long fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && other instanceof LongQuad) {
            LongQuad that = (LongQuad)other;
            // Each field is compared through LongUtils.areEqual, and null or any other type is
            // never equal.
            if (!LongUtils.areEqual(this.first, that.first) || !LongUtils.areEqual(this.second, that.second) || !LongUtils.areEqual(this.third, that.third) || !LongUtils.areEqual(this.fourth, that.fourth)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Each of the first three fields is folded in with TextUtil.combine and a factor of 31, then
      // the fourth field's hash is added.
      return TextUtil.combine(TextUtil.combine(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third) + Long.hashCode(this.fourth);
   }
}
