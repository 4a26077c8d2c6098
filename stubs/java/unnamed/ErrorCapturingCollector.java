// Stands in for kotlinx's catchImpl collector (renamed lambda): forwards values downstream and records what downstream throws.
package unnamed;

public final class ErrorCapturingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final SelectedHolder failure;

    public ErrorCapturingCollector(FlowCollector downstream, SelectedHolder failure) {
        this.downstream = downstream;
        this.failure = failure;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A failure that comes later, through the resumed continuation, is recorded the same way.
        Continuation recording = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWithResult(Object result) {
                Throwable thrown = ResultUtil.exceptionOf(result);
                if (thrown != null) failure.value = thrown;
                continuation.resumeWithResult(result);
            }
        };
        try {
            return downstream.emit(value, recording);
        } catch (Throwable thrown) {
            failure.value = thrown;
            throw thrown;
        }
    }
}
