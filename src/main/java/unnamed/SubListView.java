package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends i0 implements RandomAccess {
   public final i0 source;
   public final int offset;
   public final int size;

   /**
    * Example: fromIndex 2 and toIndex 5 give size 3, reading source indexes 2, 3 and 4.
    */
   public SubListView(i0 source, int fromIndex, int toIndex) {
      super(0);
      this.source = source;
      this.offset = fromIndex;
      af3.f(fromIndex, toIndex, this.source.a());
      this.size = toIndex - fromIndex;
   }

   public final int a() {
      return this.size;
   }

   public final Object get(int index) {
      int currentSize = this.size;
      if (index >= 0 && index < currentSize) {
         return this.source.get(this.offset + index);
      } else {
         Checks.fail(TextConcat.concat("index: ", index, ", size: ", currentSize));
         return null;
      }
   }

   /**
    * Nested views read the original source directly: offset 2 with subList(1, 3) reads source 3
    * and 4.
    */
   public final List subList(int fromIndex, int toIndex) {
      af3.f(fromIndex, toIndex, this.size);
      i0 list = this.source;
      int start = this.offset;
      return new SubListView(list, fromIndex + start, start + toIndex);
   }
}
