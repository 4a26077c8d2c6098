// Stands in for a renamed Kotlin predicate (Function1 returning Boolean).
package unnamed;

public interface Predicate {
    boolean test(Object value);
}
