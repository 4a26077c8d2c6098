/*
 * Places a Placeable in the given PlacementScope shifted by offset, upward for code 0 and leftward
 * for any other code.
 */
package unnamed;

public final class TranslateAction implements Callback {
   public final byte code;
   public final Placeable group;
   public final int offset;

   public TranslateAction(Placeable group, int offset, byte code) {
      this.code = code;
      this.group = group;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object scope) {
      // The scope argument is cast to PlacementScope, so the callback must be invoked with one.
      switch (this.code) {
         case 0:
            ((PlacementScope)scope).placeRelative(this.group, 0, -this.offset);
            return Unit.INSTANCE;
         default:
            ((PlacementScope)scope).placeRelative(this.group, -this.offset, 0);
            return Unit.INSTANCE;
      }
   }
}
