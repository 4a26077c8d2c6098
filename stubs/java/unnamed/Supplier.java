// Stands in for a renamed supplier lambda (Function0 giving a value).
package unnamed;

public interface Supplier {
    Object get();
}
