// Stands in for kotlinx's CompletionHandlerException (renamed): a completion handler threw.
package unnamed;

public final class HandlerException extends RuntimeException {
    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
