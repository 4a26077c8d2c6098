// Stands in for the suspend frame of kotlinx's catchImpl (FlowKt__ErrorsKt$catchImpl$1, renamed).
package unnamed;

public final class CatchFrame extends BaseContinuation {
    /** The resume path reads neither the flow nor the collector; these stand in for them. */
    private static final Collectable RESUMED_FLOW = (collector, continuation) -> {
        throw new IllegalStateException("flow collected again on resume");
    };
    private static final FlowCollector RESUMED_SINK = (value, continuation) -> {
        throw new IllegalStateException("value emitted on resume");
    };

    public Object result;
    public int label;
    /** Holds the failure the downstream collector threw, if any. */
    public SelectedHolder holder;

    public CatchFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TextLayoutUtils.runOnceAndCollect(RESUMED_FLOW, RESUMED_SINK, this);
    }
}
