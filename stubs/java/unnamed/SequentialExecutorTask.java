// Stands in for Guava's SequentialExecutor tasks (obfuscated): tag 8 drains a SerialExecutor's queue, tag 7 wraps one queued runnable.
package unnamed;

import android.util.Log;

public final class SequentialExecutorTask implements Runnable {
    public final Object target;
    public final byte tag;

    public SequentialExecutorTask(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 7) {
            ((Runnable) target).run();
        } else {
            drain((SerialExecutor) target);
        }
    }

    /** Runs queued tasks in order until the queue is empty (state 1); a second drain while one runs (state 4) returns. */
    private static void drain(SerialExecutor executor) {
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (executor.tasks) {
                    if (!running) {
                        if (executor.state == 4) return;
                        executor.version++;
                        executor.state = 4;
                        running = true;
                    }
                    task = (Runnable) executor.tasks.poll();
                    if (task == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // A task's interrupt is not left for the next task to see.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    @Override
    public String toString() {
        return tag == 7 ? target.toString() : "SequentialExecutorWorker{running=" + target + "}";
    }
}
