/*
 * Holds four Token references, any of which may be null, with equality by component and a hash
 * that matches it.
 */
package unnamed;

public final class ObjectQuad {
   public final Token first;
   public final Token second;
   public final Token third;
   public final Token fourth;

   public ObjectQuad(Token first, Token second, Token third, Token fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final boolean equals(Object other) {
      // Components are compared in order, and the first difference ends the check.
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ObjectQuad) {
         ObjectQuad that = (ObjectQuad)other;
         if (!Equality.areEqual(this.first, that.first)) {
            return false;
         } else if (!Equality.areEqual(this.second, that.second)) {
            return false;
         } else if (!Equality.areEqual(this.third, that.third)) {
            return false;
         } else {
            return Equality.areEqual(this.fourth, that.fourth);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Standard hash with a multiplier of 31 in which a null field counts as 0: ((h1 * 31 + h2) *
      // 31 + h3) * 31 + h4. Four null tokens therefore hash to 0.
      Token token = this.first;
      // Stays 0 when fourth is null.
      int fourthHash = 0;
      int result;
      if (token == null) {
         result = 0;
      } else {
         result = token.hashCode();
      }

      result *= 31;
      token = this.second;
      int partHash;
      if (token == null) {
         partHash = 0;
      } else {
         partHash = token.hashCode();
      }

      result = (result + partHash) * 31;
      token = this.third;
      if (token == null) {
         partHash = 0;
      } else {
         partHash = token.hashCode();
      }

      token = this.fourth;
      if (token != null) {
         fourthHash = token.hashCode();
      }

      return (result + partHash) * 31 + fourthHash;
   }
}
