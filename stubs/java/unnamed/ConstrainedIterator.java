// Stands in for Kotlin's FilteringSequence iterator (renamed): the source items whose predicate result equals ordered.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConstrainedIterator implements Iterator {
    public final ConstrainedSequence sequence;
    private final Iterator source;
    private Object nextItem;
    /** -1 until the next item is looked for, 1 when found, 0 at the end. */
    private int nextState = -1;

    public ConstrainedIterator(ConstrainedSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (nextState == -1) {
            if (!source.hasNext()) {
                nextState = 0;
            } else {
                Object item = source.next();
                if ((Boolean) sequence.predicate.invoke(item) == sequence.ordered) {
                    nextItem = item;
                    nextState = 1;
                }
            }
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        Object item = nextItem;
        nextItem = null;
        nextState = -1;
        return item;
    }
}
