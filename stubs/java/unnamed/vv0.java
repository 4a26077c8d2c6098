// Stands in for a renamed visited candidate (unknown): v0() is its state, such as "waiting".
package unnamed;

public interface vv0 {
    Object v0();
}
