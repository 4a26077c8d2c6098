/*
 * Lazily pairs a source sequence with an ordered flag and a predicate. Each iterator call builds a
 * new ConstrainedIterator that reads these three fields.
 */
package unnamed;

import java.util.Iterator;

public final class ConstrainedSequence implements ItemSequence {
   public final ItemSequence source;
   public final boolean ordered;
   public final Callback predicate;

   public ConstrainedSequence(ItemSequence source, boolean ordered, Callback predicate) {
      this.source = source;
      this.ordered = ordered;
      this.predicate = predicate;
   }

   @Override
   public final Iterator iterator() {
      return new ConstrainedIterator(this);
   }
}
