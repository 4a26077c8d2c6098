// Stands in for Kotlin's kotlin.jvm.internal.SpreadBuilder (renamed): collects single items and spread arrays.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ViewListBuilder {
    public final ArrayList<Object> items;

    public ViewListBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addAll(Object[] spread) {
        if (spread != null && spread.length > 0) {
            items.ensureCapacity(items.size() + spread.length);
            Collections.addAll(items, spread);
        }
    }
}
