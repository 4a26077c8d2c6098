/*
 * Runs one of three actions on an IntState chosen by a byte code. Code 0 deletes the phrase group
 * at the state's index and resets the state to 0. Code 1 sets the state to 0, and any other code
 * sets it to 1.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemRemover implements Action {
   public final byte code;
   public final IntState owner;

   public ListItemRemover(IntState owner, byte code) {
      this.code = code;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.code) {
         case 0:
            int selected = this.owner.getValue();
            // drop the selected entry, but never the last remaining one
            if (PhraseStore.groups().size() > 1) {
               ArrayList remaining = new ArrayList();
               int index = 0;
               // Copy every group except the one at the selected index; an index outside the list
               // removes nothing.
               for (Object entry : PhraseStore.groups()) {
                  // Guards against the counter wrapping past Integer.MAX_VALUE.
                  if (index < 0) {
                     ArrayUtils.throwIndexOverflow();
                     throw null;
                  }

                  if (index != selected) {
                     remaining.add(entry);
                  }

                  index++;
               }

               PhraseStore.save(remaining);
            }

            // The selection returns to the first group even when only one group exists and nothing
            // was removed.
            this.owner.setValue(0);
            return Unit.INSTANCE;
         case 1:
            this.owner.setValue(0);
            return Unit.INSTANCE;
         default:
            this.owner.setValue(1);
      }

      return Unit.INSTANCE;
   }
}
