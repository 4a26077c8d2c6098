// Stands in for Kotlin's kotlin.collections.ArrayDeque (renamed); count is its size.
package unnamed;

import java.util.ArrayDeque;

/**
 * Only these overrides refresh count; Kotlin's size never lags.
 */
public final class HistoryDeque extends ArrayDeque<Object> {
    public int count;

    @Override
    public void addFirst(Object element) {
        super.addFirst(element);
        count = size();
    }

    @Override
    public Object removeLast() {
        Object element = super.removeLast();
        count = size();
        return element;
    }

    @Override
    public boolean remove(Object element) {
        boolean removed = super.remove(element);
        count = size();
        return removed;
    }
}
