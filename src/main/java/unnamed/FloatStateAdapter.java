/*
 * Adapts a Kotlin property reference into a FloatProducer by reading the property on each call and
 * converting its Number to float. The property is exposed as the function delegate, so equality
 * and hashing follow the property reference.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.reflect.KProperty0;

public final class FloatStateAdapter implements FloatProducer, FunctionAdapter {
   public final KProperty0 state;

   public FloatStateAdapter(KProperty0 state) {
      this.state = state;
   }

   public final float invoke() {
      // The property value must be a Number; any other type fails the cast.
      return ((Number)this.state.get()).floatValue();
   }

   public final Function getFunctionDelegate() {
      return this.state;
   }

   /**
    * Equal to any FloatProducer and FunctionAdapter whose getFunctionDelegate() equals this state; hashCode agrees.
    */
   public final boolean equals(Object other) {
      if (other instanceof FloatProducer && other instanceof FunctionAdapter) {
         Object function = ((FunctionAdapter)other).getFunctionDelegate();
         return this.state.equals(function);
      }

      return false;
   }

   public final int hashCode() {
      return this.state.hashCode();
   }
}
