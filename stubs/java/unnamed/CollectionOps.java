// Stands in for Kotlin's kotlin.collections iterable functions (CollectionsKt, renamed).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionOps {
    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = items instanceof Collection ? new ArrayList<>(((Collection<? extends T>) items).size()) : new ArrayList<>();
        for (T item : items) list.add(item);
        return list;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> list = new ArrayList<>(first);
        for (T item : second) list.add(item);
        return list;
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) set.add(item);
        return set;
    }

    public static boolean contains(Iterable<?> items, Object element) {
        if (items instanceof Collection) return ((Collection<?>) items).contains(element);
        for (Object item : items) if (Equality.areEqual(item, element)) return true;
        return false;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = toList(items);
        list.sort(comparator);
        return list;
    }

    /**
     * Kotlin's joinToString with defaults: a null prefix or postfix is empty, a null transform
     * uses String.valueOf, and bit 0 of defaults selects the ", " separator.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Callback transform, int defaults) {
        if ((defaults & 1) != 0 || separator == null) separator = ", ";
        StringBuilder out = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) out.append(separator);
            first = false;
            out.append(transform == null ? String.valueOf(item) : String.valueOf(transform.invoke(item)));
        }
        return out.append(postfix == null ? "" : postfix).toString();
    }

    /** The first n items (all of them when there are fewer). */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (list.size() == n) break;
            list.add(item);
        }
        return list;
    }

    public static <T> T last(List<? extends T> items) {
        if (items.isEmpty()) throw new NoSuchElementException("List is empty.");
        return items.get(items.size() - 1);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T lastOrNull(List<? extends T> items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static <T> List<T> reversed(Iterable<? extends T> items) {
        List<T> list = toList(items);
        Collections.reverse(list);
        return list;
    }

    public static <T> ArrayList<T> plusElement(Collection<? extends T> items, T element) {
        ArrayList<T> list = new ArrayList<>(items);
        list.add(element);
        return list;
    }

    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        boolean changed = false;
        for (T item : items) changed |= target.add(item);
        return changed;
    }

    /** Consecutive lists of size items; the last may be shorter. */
    public static <T> ArrayList<List<T>> chunked(Iterable<? extends T> items, int size) {
        ArrayList<List<T>> chunks = new ArrayList<>();
        ArrayList<T> chunk = new ArrayList<>(size);
        for (T item : items) {
            chunk.add(item);
            if (chunk.size() == size) {
                chunks.add(chunk);
                chunk = new ArrayList<>(size);
            }
        }
        if (!chunk.isEmpty()) chunks.add(chunk);
        return chunks;
    }

    /** The item at index, or null outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Kotlin's sorted(): the items in natural order. */
    public static List sortedList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) list.add(item);
        list.sort(null);
        return list;
    }

    /** All items after the first n. */
    public static <T> List<T> drop(List<? extends T> items, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        return new ArrayList<>(items.subList(Math.min(n, items.size()), items.size()));
    }

    /** Kotlin's minOrNull(): the smallest item, or null when there is none. */
    public static <T extends Comparable<? super T>> T minOrNull(Iterable<? extends T> items) {
        T min = null;
        for (T item : items) if (min == null || item.compareTo(min) < 0) min = item;
        return min;
    }

    /** Kotlin's first(): the first item; an empty list is an error. */
    public static <T> T first(List<? extends T> items) {
        if (items.isEmpty()) throw new NoSuchElementException("List is empty.");
        return items.get(0);
    }

    /** Kotlin's zip: pairs (FieldKey) of the items at the same index, as many as the shorter has. */
    public static List<FieldKey> zip(Iterable<?> first, Object second) {
        ArrayList<FieldKey> pairs = new ArrayList<>();
        Iterator<?> a = first.iterator();
        Iterator<?> b = ((Iterable<?>) second).iterator();
        while (a.hasNext() && b.hasNext()) pairs.add(new FieldKey(a.next(), b.next()));
        return pairs;
    }

    /** Kotlin's contentEquals of a list and an array or list value: same items in the same order. */
    public static boolean contentEquals(List<?> items, Object other) {
        if (other instanceof Object[]) return items != null && items.equals(java.util.Arrays.asList((Object[]) other));
        return java.util.Objects.equals(items, other);
    }
}
