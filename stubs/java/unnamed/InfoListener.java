// Stands in for a CameraX surface processor's transformation-info lambda (renamed): a new info redraws the outputs.
package unnamed;

public final class InfoListener implements ValueConsumer {
    public final Object processor;
    public final OutputRequest request;
    public final byte kind;

    /** kind 1: processor is a ViewModelOwner; otherwise a ViewModelHolder. */
    public InfoListener(Object processor, OutputRequest request, byte kind) {
        this.processor = processor;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Object info) {
        if (kind == 1) {
            ((ViewModelOwner) processor).glExecutor.execute(new TaskRunnable2(processor, (byte) 12));
        } else {
            ((ViewModelHolder) processor).glExecutor.execute(new TaskRunnable2(processor, (byte) 13));
        }
    }
}
