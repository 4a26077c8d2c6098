/*
 * Callback that looks up a list element by index. Every kind does the same get and returns null,
 * so its only effect is the lookup itself, including any exception the list throws for that index.
 */
package unnamed;

import java.util.List;

public final class ListIndexAction implements Callback2 {
   public final byte kind;
   public final List list;

   public ListIndexAction(List list, byte kind) {
      this.kind = kind;
      this.list = list;
   }

   public final Object invoke(Object index) {
      byte currentKind = this.kind;
      List items = this.list;
      switch(currentKind) {
         case 0:
            // The argument must be a Number; its int value is the index.
            items.get(((Number)index).intValue());
            return null;
         case 1:
            items.get(((Number)index).intValue());
            return null;
         case 2:
            items.get(((Number)index).intValue());
            return null;
         default:
            items.get(((Number)index).intValue());
            return null;
      }
   }
}
