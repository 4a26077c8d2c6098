/*
 * Base for references to a callable member. A reference is identified by its receiver, owning
 * class, member name and signature, plus kind and flag values. equals and hashCode cover all seven
 * fields, so two references to the same member with equal receivers match. toString is handed to
 * ReflectionFactory.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements FunctionBase, Serializable {
   public final Object receiver;
   public final Class ownerClass;
   public final String memberName;
   public final String signature;
   public final boolean bound;
   public final byte kind;
   public final int flags;

   public CallableReference(int kind, Object receiver, Class ownerClass, String memberName, String signature, int flags) {
      this.receiver = receiver;
      this.ownerClass = ownerClass;
      this.memberName = memberName;
      this.signature = signature;
      // Every instance built through this constructor has bound set to false.
      this.bound = false;
      this.kind = (byte)kind;
      // The lowest bit is dropped, so a flags argument of 5 is stored as 2.
      this.flags = flags >> 1;
   }

   @Override
   public final int getArity() {
      // The arity is the kind value, which the constructor narrowed to a byte, so a kind of 300
      // reports 44.
      return this.kind;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CallableReference) {
            CallableReference that = (CallableReference)other;
            // Only the receiver goes through Equality.areEqual; the class, name and signature are
            // dereferenced directly and must be non-null.
            if (this.bound != that.bound || this.kind != that.kind || this.flags != that.flags || !Equality.areEqual(this.receiver, that.receiver) || !this.ownerClass.equals(that.ownerClass) || !this.memberName.equals(that.memberName) || !this.signature.equals(that.signature)) {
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
      // A null receiver contributes 0, the same null handling that equals allows.
      int result = (this.receiver != null ? this.receiver.hashCode() : 0) * 31;
      result = (this.ownerClass.hashCode() + result) * 31;
      result = (this.memberName.hashCode() + result) * 31;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      return (((this.signature.hashCode() + result) * 31 + (this.bound ? 1231 : 1237)) * 31 + this.kind) * 31 + this.flags;
   }

   @Override
   public final String toString() {
      return ReflectionFactory.renderLambdaToString(this);
   }
}
