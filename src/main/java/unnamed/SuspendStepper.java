/*
 * Resumable state for StepTask.step: invokeSuspend saves the result in value, sets the flag bit on
 * label, and calls step again with a null first argument and itself.
 */
package unnamed;

public final class SuspendStepper extends BaseContinuation {
    public int label;
    public Object value;
    public final StepTask scope;
    public Callback transformer;

    public SuspendStepper(StepTask scope, Continuation completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks the continuation as resumed.
        this.label |= 0x80000000;
        return this.scope.step(null, this);
    }
}
