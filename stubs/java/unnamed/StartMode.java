// Stands in for kotlinx's CoroutineStart (renamed).
package unnamed;

public enum StartMode {
    /** Dispatched, and cancellable before it runs. */
    DEFAULT,
    /** Not started until asked. */
    LAZY,
    /** Dispatched, and runs even if cancelled first. */
    ATOMIC,
    /** Runs in the caller's thread up to its first suspension. */
    UNDISPATCHED
}
