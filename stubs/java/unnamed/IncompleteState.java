// Stands in for kotlinx's Incomplete job state (renamed).
package unnamed;

public interface IncompleteState {
    /** Whether the job is active (started and not cancelling). */
    boolean c();

    /** The job's handler list, or null while it has none. */
    NodeList d();
}
