// Stands in for Kotlin's KProperty0 (renamed): a property reference read through get().
package unnamed;

public interface fc1 {
    Object get();
}
