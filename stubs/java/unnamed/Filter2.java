// Stands in for a renamed pointer-input key filter (unknown).
package unnamed;

public interface Filter2 {
    boolean matches(Object key);
}
