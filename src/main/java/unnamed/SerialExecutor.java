/*
 * Serializes submitted tasks through a delegate executor by queueing them in a shared deque and
 * handing the single drainTask to the delegate. The deque is also the lock that guards state and
 * version. In states 3 and 4 the runnable is queued bare and nothing is submitted. Otherwise it is
 * wrapped in a SequentialExecutorTask, state becomes 2 and drainTask goes to the delegate.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements java.util.concurrent.Executor {
    public final Executor delegate;
    public final ArrayDeque tasks = new ArrayDeque();
    public final SequentialExecutorTask drainTask = new SequentialExecutorTask(this, (byte) 8);
    public int state = 1;
    public long version = 0;

    public SerialExecutor(Executor executor) {
        this.delegate = Objects.requireNonNull(executor);
    }

    @Override
    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        long versionBefore;
        SequentialExecutorTask task;
        synchronized (this.tasks) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                this.tasks.add(runnable);
                return;
            }
            versionBefore = this.version;
            task = new SequentialExecutorTask(runnable, (byte) 7);
            this.tasks.add(task);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.drainTask);
        } catch (RuntimeException | Error e) {
            synchronized (this.tasks) {
                int currentState = this.state;
                // A rejected submission is swallowed only if its task could be taken back out of the queue.
                boolean removed = (currentState == 1 || currentState == 2) && this.tasks.removeLastOccurrence(task);
                // Only a RejectedExecutionException whose task was not removed returns quietly.
                // Any other throwable, or a rejection after removal, propagates.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // The unlocked check is repeated under the lock. State moves from 2 to 3 only if version
        // is unchanged since this call queued its task.
        if (this.state == 2) {
            synchronized (this.tasks) {
                if (this.version == versionBefore && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
