// Stands in for the suspend frame of kotlinx's awaitClose (ProduceKt$awaitClose$1, renamed).
package unnamed;

public final class AwaitCloseFrame extends BaseContinuation {
    public Object result;
    public int label;
    public Action savedBlock;

    public AwaitCloseFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first entry checked that the producer is the job of this context.
        return TextLayoutUtils.awaitClose((ChannelProducer) getContext().get(ContextKeys.JOB), savedBlock, this);
    }
}
