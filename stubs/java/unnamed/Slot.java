// Stands in for kotlinx's ThreadContextElement (renamed): sets thread state while its coroutine runs.
package unnamed;

public interface Slot extends CoroutineContextElement {
    /** Installs this element's state in the current thread; returns the state to restore. */
    Object updateThreadContext(CoroutineContext context);

    void restoreThreadContext(CoroutineContext context, Object oldState);
}
