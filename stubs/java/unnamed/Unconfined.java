// Stands in for kotlinx's Dispatchers.Unconfined (renamed): resumes in the thread that resumes it.
package unnamed;

public final class Unconfined extends AbstractDispatcher {
    public static final Unconfined INSTANCE = new Unconfined();

    private Unconfined() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        block.run();
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
