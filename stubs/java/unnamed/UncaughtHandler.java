// Stands in for kotlinx's CoroutineExceptionHandler (renamed): gets the failures of coroutines that no parent took over.
package unnamed;

public interface UncaughtHandler extends CoroutineContextElement {
    void handleException(CoroutineContext context, Throwable exception) throws ReflectiveOperationException;
}
