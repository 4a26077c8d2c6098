// Stands in for kotlinx's ChildHandleNode (renamed): a child job's entry in its parent's handler list.
package unnamed;

public final class Waiter extends JobNode {
    public final JobBase child;

    public Waiter(JobBase child) {
        this.child = child;
    }

    /** The parent is cancelling or done: the child is cancelled with the parent's reason. */
    @Override
    public void onCancelled(Throwable cause) {
        child.cancelWith(job.childCancellation());
    }

    /** A child failed: true when the parent takes the failure over. */
    public boolean childCancelled(Throwable cause) {
        return job.childCancelled(cause);
    }
}
