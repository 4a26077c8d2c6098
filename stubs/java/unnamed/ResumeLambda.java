// Stands in for kotlinx's awaitClose close handler (renamed lambda): resumes the suspended awaitClose.
package unnamed;

public final class ResumeLambda implements Callback {
    public final ContinuationHandle task;
    public final byte tag;

    public ResumeLambda(ContinuationHandle task, byte tag) {
        this.task = task;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object cause) {
        task.resumeWithResult(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
