// Stands in for kotlinx's coroutine builders (BuildersKt, renamed).
package unnamed;

public final class Coroutines {
    /**
     * Kotlin's launch with its defaults (bit 0 of defaults leaves context out, bit 1 start): a new
     * job, child of the scope's, that runs block on the context's dispatcher, or Dispatchers.Default.
     */
    public static JobHandle launch(TaskScope scope, CoroutineContext context, StartMode start, BinaryOperation block, int defaults) {
        if ((defaults & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((defaults & 2) != 0) start = StartMode.DEFAULT;
        CoroutineContext combined = scope.getScopeContext().plus(context);
        if (combined.get(ContextKeys.INTERCEPTOR) == null) combined = combined.plus(Dispatchers.Default);
        Standalone coroutine = new Standalone(combined);
        coroutine.startCoroutine(start, coroutine, block);
        return coroutine;
    }

    /** Kotlin's CoroutineScope(context): a scope over context, given a new job when it has none. */
    public static TaskScope scope(CoroutineContext context) {
        CoroutineContext withJob = context.get(ContextKeys.JOB) != null ? context : context.plus(new JobBase(true));
        return () -> withJob;
    }

    /** A launched coroutine: a failure that no parent takes over goes to the exception handlers. */
    public static final class Standalone extends CoroutineBase {
        public Standalone(CoroutineContext context) {
            super(context, true);
        }

        @Override
        public boolean handleJobException(Throwable exception) {
            LogUtils.handleException(getContext(), exception);
            return true;
        }
    }
}
