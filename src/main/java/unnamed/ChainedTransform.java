/*
 * Joins two modifiers into one. Folds visit first and then second, all requires both parts to
 * pass, and equality and hashing combine both parts in order.
 */
package unnamed;

public final class ChainedTransform implements ComposeModifier {
   public final ComposeModifier first;
   public final ComposeModifier second;

   public ChainedTransform(ComposeModifier first, ComposeModifier second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Left-to-right fold: the result of folding first becomes the initial value for second, so the
    * order of the two parts matters.
    */
   public final Object foldIn(BinaryOperation operation, Object initial) {
      return this.second.foldIn(operation, this.first.foldIn(operation, initial));
   }

   public final boolean all(Callback2 predicate) {
      boolean result;
      if (this.first.all(predicate) && this.second.all(predicate)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean equals(Object other) {
      if (other instanceof ChainedTransform) {
         ChainedTransform chained = (ChainedTransform)other;
         // first is compared with its own equals, so it must be non-null; a chain with its parts
         // swapped is not equal.
         if (this.first.equals(chained.first) && Equality.areEqual(this.second, chained.second)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      // The hash is first plus 31 times second; for example, part hashes 2 and 3 give 2 + 93 = 95.
      return this.first.hashCode() + this.second.hashCode() * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      // The string is built by folding with FoldFunctions kind 9 into a builder that already holds
      // the opening bracket.
      return ((StringBuilder)this.foldIn(new FoldFunctions((byte)9), builder)).append("]").toString();
   }
}
