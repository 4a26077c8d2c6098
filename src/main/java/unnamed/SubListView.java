/*
 * View over another AbstractList covering fromIndex up to toIndex, exclusive, that shifts each
 * index by offset instead of copying elements.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractList implements RandomAccess {
   public final AbstractList source;
   public final int offset;
   public final int size;

   public SubListView(AbstractList source, int fromIndex, int toIndex) {
      super();
      this.source = source;
      this.offset = fromIndex;
      // The range is checked against the source size only here, at construction.
      RangeChecks.checkRangeIndexes(fromIndex, toIndex, this.source.getSize());
      this.size = toIndex - fromIndex;
   }

   public final int getSize() {
      return this.size;
   }

   public final Object get(int index) {
      int currentSize = this.size;
      if (index >= 0 && index < currentSize) {
         return this.source.get(this.offset + index);
      } else {
         // Out-of-range indexes go to Checks.fail with both the index and the size in the message.
         Checks.fail(TextConcat.concat("index: ", index, ", size: ", currentSize));
         return null;
      }
   }

   public final List subList(int fromIndex, int toIndex) {
      RangeChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
      AbstractList list = this.source;
      int start = this.offset;
      // Nested views point straight at the original source with the offsets added, so views do not
      // stack. For example, offset 2 with subList(1, 3) reads source indexes 3 and 4.
      return new SubListView(list, fromIndex + start, start + toIndex);
   }
}
