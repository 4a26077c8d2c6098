// Stands in for kotlinx's JobSupport symbols (renamed).
package unnamed;

public final class JobSymbols {
    public static final EmptyJobState EMPTY_ACTIVE = new EmptyJobState(true);
    public static final EmptyJobState EMPTY_NEW = new EmptyJobState(false);
    /** makeCompletingOnce's answer while children still run: the job completes when the last of them does. */
    public static final Object WAITING_CHILDREN = new Object();
    /** The handle of a handler that was run at once or never added: disposing it does nothing. */
    public static final DisposableHandle NON_DISPOSABLE = () -> { };
}
