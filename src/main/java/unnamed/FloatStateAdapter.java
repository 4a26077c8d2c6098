package unnamed;

public final class FloatStateAdapter implements FloatProducer, ru0 {
   public final fc1 state;

   public FloatStateAdapter(fc1 state) {
      this.state = state;
   }

   /**
    * Throws ClassCastException if the state's value is not a Number.
    */
   public final float a() {
      return ((Number)this.state.get()).floatValue();
   }

   public final Object b() {
      return this.state;
   }

   /**
    * Equal to any FloatProducer and ru0 whose b() equals this state; hashCode agrees.
    */
   public final boolean equals(Object other) {
      if (other instanceof FloatProducer && other instanceof ru0) {
         Object function = ((ru0)other).b();
         return this.state.equals(function);
      }

      return false;
   }

   public final int hashCode() {
      return this.state.hashCode();
   }
}
