// Stands in for kotlinx's MutableSharedFlow (renamed) without replay: each collector has a buffer that drops its oldest value when full.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class SharedEvents implements Collectable {
    public final int capacity;
    private final ArrayList<Subscriber> subscribers = new ArrayList<>();

    public SharedEvents(int capacity) {
        this.capacity = capacity;
    }

    /** Never suspends, as a full buffer drops its oldest value instead. */
    public Object emit(Object value, Continuation continuation) {
        tryEmit(value);
        return Unit.INSTANCE;
    }

    /** Hands value to every collector there is now; with none, it is lost. */
    public boolean tryEmit(Object value) {
        Subscriber[] targets;
        synchronized (subscribers) {
            targets = subscribers.toArray(new Subscriber[0]);
        }
        for (Subscriber s : targets) {
            s.offer(value);
        }
        return true;
    }

    /** Never returns normally: collects until the collecting coroutine is cancelled or collector throws. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Subscriber s = new Subscriber(collector, continuation);
        synchronized (subscribers) {
            subscribers.add(s);
        }
        return s.invokeSuspend(Unit.INSTANCE);
    }

    /** One collector's frame: it takes its buffered values in order and waits when there are none. */
    private final class Subscriber extends BaseContinuation {
        final FlowCollector collector;
        final ArrayDeque<Object> buffer = new ArrayDeque<>();
        ContinuationHandle waiter;

        Subscriber(FlowCollector collector, Continuation completion) {
            super(completion);
            this.collector = collector;
        }

        void offer(Object value) {
            ContinuationHandle w;
            synchronized (this) {
                if (buffer.size() == capacity) {
                    buffer.removeFirst();
                }
                buffer.addLast(value);
                w = waiter;
                waiter = null;
            }
            if (w != null) {
                w.resumeWithResult(Unit.INSTANCE);
            }
        }

        // Resumed with Unit by a new value or by the collector's emit; a failure (cancellation) ends it.
        @Override
        public Object invokeSuspend(Object result) {
            try {
                ResultUtil.throwOnFailure(result);
                while (true) {
                    Object value = null;
                    ContinuationHandle w = null;
                    synchronized (this) {
                        if (buffer.isEmpty()) {
                            w = waiter = new ContinuationHandle(1, Continuations.intercepted(this));
                        } else {
                            value = buffer.removeFirst();
                        }
                    }
                    Object outcome;
                    if (w != null) {
                        w.initCancellability();
                        outcome = w.getResult();
                    } else {
                        outcome = collector.emit(value, this);
                    }
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return outcome;
                    }
                }
            } catch (Throwable failure) {
                synchronized (subscribers) {
                    subscribers.remove(this);
                }
                throw failure;
            }
        }
    }
}
