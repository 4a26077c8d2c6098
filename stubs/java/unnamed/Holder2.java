// Stands in for a renamed holder of an optional predicate (unknown).
package unnamed;

public final class Holder2 {
    public Predicate predicate;
}
