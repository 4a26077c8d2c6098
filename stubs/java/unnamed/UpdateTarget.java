// Stands in for a view taking per-virtual-view responses (renamed, Compose UI translation): one response for each id.
package unnamed;

public interface UpdateTarget {
    void update(long id, Object response);
}
