// Stands in for a renamed lazy holder of a pointer tracker (unknown).
package unnamed;

public interface TrackerHolder {
    Object get();
}
