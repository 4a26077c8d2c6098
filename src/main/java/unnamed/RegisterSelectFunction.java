/*
 * Function reference that registers a select clause waiting for a job to finish. A job that is
 * already complete gives the select Unit at once; otherwise it is started if needed and a
 * JoinSelectHandler is attached to run on its completion.
 */
package unnamed;

public final class RegisterSelectFunction extends FunctionRef implements TriFunction {
    /**
     * Shared instance naming JobBase.registerSelectForOnJoin by name and JVM signature, with arity
     * 3.
     */
    public static final RegisterSelectFunction registerSelectReference = new RegisterSelectFunction(3, JobBase.class, "registerSelectForOnJoin",
            "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object jobArg, Object selectArg, Object ignoredParam) {
        JobBase jobSupport = (JobBase) jobArg;
        SelectInstance select = (SelectInstance) selectArg;
        Object state;
        Unit unit;
        // A finished job completes the select at once; otherwise the job is started and joined on completion.
        do {
            state = jobSupport.getState();
            boolean incomplete = state instanceof IncompleteState;
            unit = Unit.INSTANCE;
            if (!incomplete) {
                // No completion handler is attached on this path; the select gets Unit as its
                // result directly.
                select.result = unit;
                return unit;
            }
        } while (jobSupport.tryStart(state) < 0);
        // The handle returned by invokeOnCompletion is stored in select.handle.
        select.handle = jobSupport.invokeOnCompletion(true, new JoinSelectHandler(jobSupport, select));
        return unit;
    }

    public RegisterSelectFunction(int arity, Class owner, String name, String jvmSignature, int flagBits) {
        super(arity, owner, name, jvmSignature, flagBits);
    }
}
