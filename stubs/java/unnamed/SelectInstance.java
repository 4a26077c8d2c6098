// Stands in for kotlinx's SelectInstance as the onJoin clause sees it (renamed).
package unnamed;

public final class SelectInstance {
    /** The clause's value once it was selected. */
    public Object result;
    /** Removes the clause's handler from the job when the select is done. */
    public DisposableHandle handle;
}
