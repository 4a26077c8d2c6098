// Stands in for Kotlin's ArrayDeque as the capture tracker uses it (renamed).
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class RequestDeque extends ArrayList<Object> {
    public Object first() {
        if (isEmpty()) throw new NoSuchElementException("ArrayDeque is empty.");
        return get(0);
    }
}
