// Stands in for Kotlin's FunctionAdapter (renamed): the function a fun-interface value was made from.
package unnamed;

public interface ru0 {
    Object b();
}
