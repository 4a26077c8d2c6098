// Stands in for kotlinx's SelectOnJoinCompletionHandler (renamed): selects the onJoin clause when the job completes.
package unnamed;

public final class JoinSelectHandler extends JobNode {
    public final JobBase job;
    public final SelectInstance select;

    public JoinSelectHandler(JobBase job, SelectInstance select) {
        this.job = job;
        this.select = select;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onCancelled(Throwable cause) {
        select.result = Unit.INSTANCE;
    }
}
