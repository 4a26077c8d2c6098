// Stands in for Kotlin's kotlin.sequences.Sequence (renamed).
package unnamed;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
