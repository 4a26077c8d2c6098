// Stands in for helpers of renamed library file classes (obfuscated, merged).
package unnamed;

public final class LogUtils {
    /**
     * kotlinx's handleCoroutineException: the context's UncaughtHandler gets the exception; without
     * one, the platform handlers do, and then the thread's uncaught-exception handler.
     */
    public static void handleException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        CoroutineContextElement handler = context.get(ExceptionHandlerKey.KEY);
        try {
            if (handler instanceof UncaughtHandler) {
                ((UncaughtHandler) handler).handleException(context, exception);
                return;
            }
            for (Object platformHandler : ServiceLoaderHolder.services) ((UncaughtHandler) platformHandler).handleException(context, exception);
        } catch (Throwable failure) {
            if (failure != exception) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", failure);
                wrapped.addSuppressed(exception);
                exception = wrapped;
            }
        }
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    /** Kotlin's cast of an object to a mutable map. */
    public static java.util.Map asMutableMap(Object map) {
        return (java.util.Map) map;
    }

    /** Kotlin's check that function is a function of arity arguments before it is cast to one. */
    public static void checkArity(int arity, Object function) {
        if (function == null) return;
        boolean matches = function instanceof FunctionBase ? ((FunctionBase) function).getArity() == arity
                : arity == 0 ? function instanceof Action
                : arity == 1 ? function instanceof Callback
                : arity == 2 ? function instanceof BinaryOperation
                : arity == 3 && function instanceof TriFunction;
        if (!matches) throw new ClassCastException(function.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
    }

    /** A chip label's padding (PaddingValues): 8 dp at the start and end; defaults bit 2 leaves top and bottom at 0. */
    public static ScaffoldInsetsState layoutSpec(int defaults) {
        return new ScaffoldInsetsState(8f, 0f, 8f, 0f);
    }

    /** Kotlin's checkRadix: radix must lie in Character.MIN_RADIX..MAX_RADIX. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("Radix out of range: " + radix);
        }
        return radix;
    }
}
