// Stands in for a renamed library callback (unknown) with one call.
package unnamed;

public interface Callback3 {
    void call();
}
