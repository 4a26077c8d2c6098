/*
 * Scheduled future for a Callable tied to an Android Handler, with a trigger time in wall-clock
 * milliseconds. Cancellation and result reads go through the ObservableFuture built from a
 * HandlerFutureResolver. run completes the ListenerState held in pendingResult with the callable's
 * value or exception. Ordering and getDelay both use the time remaining until triggerTimeMillis.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedHandlerFuture implements RunnableScheduledFuture {
   public final Callable callable;
   public final ObservableFuture future;
   /**
    * Starts null, so a run before any completer is stored does nothing.
    */
   public final AtomicReference pendingResult = new AtomicReference((Object)null);
   public final long triggerTimeMillis;

   public DelayedHandlerFuture(Handler handler, long triggerTimeMillis, Callable callable) {
      this.triggerTimeMillis = triggerTimeMillis;
      this.callable = callable;
      this.future = FutureAdapter.getFuture(new HandlerFutureResolver(this, handler, callable));
   }

   public final boolean cancel(boolean mayInterruptIfRunning) {
      return this.future.cancel(mayInterruptIfRunning);
   }

   public final int compareTo(Object other) {
      Delayed delayed = (Delayed)other;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Ordered by remaining delay in milliseconds, so the earlier trigger time sorts first.
      return Long.compare(this.getDelay(unit), delayed.getDelay(unit));
   }

   public final Object get() throws InterruptedException, ExecutionException {
      return this.future.delegate.get();
   }

   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.future.delegate.get(timeout, unit);
   }

   public final long getDelay(TimeUnit unit) {
      // Negative once the trigger time has passed; for example, 1500 ms remaining reads as 1 in
      // SECONDS because TimeUnit.convert truncates.
      return unit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
   }

   public final boolean isCancelled() {
      return this.future.isCancelled();
   }

   public final boolean isDone() {
      return this.future.delegate.isDone();
   }

   public final boolean isPeriodic() {
      // Never periodic: each stored completer is completed at most once.
      return false;
   }

   public final void run() {
      // Only the first run takes the completer and completes it with the callable's outcome.
      ListenerState completer = (ListenerState)this.pendingResult.getAndSet((Object)null);
      if (completer != null) {
         try {
            // An exception thrown by the callable completes the future exceptionally instead of
            // escaping run.
            completer.set(this.callable.call());
            return;
         } catch (Exception e) {
            completer.setException(e);
            return;
         }
      }
   }
}
