// Stands in for Kotlin's kotlin.collections.ArrayDeque (renamed).
package unnamed;

import java.util.ArrayDeque;

public final class ArrayQueue extends ArrayDeque<Object> {
    public ArrayQueue() {
    }

    public ArrayQueue(int capacity) {
        super(capacity);
    }
}
