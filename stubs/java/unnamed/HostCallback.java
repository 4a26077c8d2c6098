// Stands in for a renamed library's host callback (unknown).
package unnamed;

public interface HostCallback {
}
