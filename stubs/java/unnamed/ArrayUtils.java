// Stands in for Kotlin's array and list factory functions (ArraysKt / CollectionsKt, renamed).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ArrayUtils {
    /** A list row's icon button content (a composable singleton kept here by the callers): a chevron in the content colour. */
    public static final ComposableContent DEFAULT = new ComposableContent(-1, false, (BinaryOperation) (composer, changed) -> {
        TextWidget.text("\u203A", null, 0L, TextStyleSpec.sp(24f), null, 0L, null, 0L, 0, false, 1, 0, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    });

    /** A fixed-size list backed by the array. */
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    /** A new list holding a copy of the elements. */
    public static <T> List<T> toList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    /** The element alone, or an empty list for null. */
    public static <T> List<T> listOfNotNull(T element) {
        return element != null ? Collections.singletonList(element) : Collections.emptyList();
    }

    /** Kotlin's listOfNotNull(vararg elements). */
    public static <T> List<T> filterNotNull(T[] elements) {
        ArrayList<T> list = new ArrayList<>(elements.length);
        for (T element : elements) if (element != null) list.add(element);
        return list;
    }

    public static <T> ArrayList<T> mutableListOf(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> Set<T> toSet(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** Kotlin's createListBuilder(). */
    public static CandidateBuilder newListBuilder() {
        return new CandidateBuilder();
    }

    /** Kotlin's build() of a list builder: the collected items, read-only. */
    public static List<Object> build(CandidateBuilder builder) {
        return Collections.unmodifiableList(builder);
    }

    /** An index counted past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Kotlin's copyOfRange: a copy of [from, to), which must lie inside the array. */
    public static byte[] copyOfRange(byte[] array, int from, int to) {
        if (to > array.length) throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        return Arrays.copyOfRange(array, from, to);
    }

    /** Kotlin's CharArray.contains. */
    public static boolean contains(char[] array, char c) {
        for (char element : array) if (element == c) return true;
        return false;
    }

    /** kotlinx's CoroutineScope.cancel (merged here under its callers' name): cancels the scope's job. */
    public static void cancel(TaskScope scope, java.util.concurrent.CancellationException cause) {
        JobHandle job = (JobHandle) scope.getScopeContext().get(ContextKeys.JOB);
        if (job == null) {
            throw new IllegalStateException("Scope has no job to cancel: " + scope);
        }
        job.cancel(cause);
    }
}
