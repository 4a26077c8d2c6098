// Stands in for the comparator of Kotlin's compareBy(vararg selectors) (renamed): nulls first, then natural order.
package unnamed;

import java.util.Comparator;

public final class ChainComparator implements Comparator<Object> {
    public final Callback[] selectors;

    public ChainComparator(Callback... selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (Callback selector : selectors) {
            Comparable x = (Comparable) selector.invoke(a);
            Comparable y = (Comparable) selector.invoke(b);
            int order = x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
            if (order != 0) return order;
        }
        return 0;
    }
}
