// Stands in for the Key companion of kotlinx's CoroutineExceptionHandler (obfuscated).
package unnamed;

public final class ExceptionHandlerKey {
    public static final ContextKeys KEY = new ContextKeys("CoroutineExceptionHandler");
    /** A library constant (unknown) merged into this class; KaomojiValueProvider's kind 7 gives it. */
    public static final Object L0 = new Object();
}
