// Stands in for Kotlin's kotlin.sequences functions (SequencesKt, renamed).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListUtils {
    /** A sequence over iterator, which can be walked only once. */
    public static ItemSequence asSequence(Iterator iterator) {
        AtomicBoolean used = new AtomicBoolean();
        return () -> {
            if (used.getAndSet(true)) throw new IllegalStateException("This sequence can be consumed only once.");
            return iterator;
        };
    }

    public static List toList(ItemSequence sequence) {
        ArrayList list = new ArrayList();
        for (Iterator items = sequence.iterator(); items.hasNext(); ) list.add(items.next());
        return list;
    }
}
