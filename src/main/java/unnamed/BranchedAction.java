/*
 * One callback class whose kind byte picks among ten branches, each reading its two captured
 * objects. They close a session's connections, unregister a listener, frame callback or
 * subscriber, handle key events, build a PendingMessage with a fresh id, clear a task signal, or
 * resolve a list element by index. Cleanup branches return Unit.INSTANCE, key branches return a
 * Boolean, and the others return the built or resolved value. Any kind above 8, or negative, falls
 * to the default D-pad branch.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class BranchedAction implements Callback {
    public final byte kind;
    public final Object first;
    public final Object second;

    public BranchedAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        boolean handled = false;
        switch (kind) {
            case 0: {
                Throwable cause = (Throwable) input;
                SessionHolder outboxManager = (SessionHolder) this.first;
                // Setting closed and sweeping the queue happen under the session lock, as one step
                // for any code taking the same lock. Entries whose weak reference is already
                // cleared are skipped, and nulling connectionListener keeps a listener from being
                // closed twice.
                synchronized (outboxManager.lock) {
                    outboxManager.closed = true;
                    InputCommandQueue queue = outboxManager.commandQueue;
                    Object[] values = queue.items;
                    int len = queue.size;
                    // Only the first size slots of items are read; slots past size are ignored.
                    for (int i = 0; i < len; i++) {
                        ConnectionEntry param = (ConnectionEntry) ((WeakRef) values[i]).get();
                        if (param != null) {
                            ClosableConnection listener = param.connectionListener;
                            if (listener != null) {
                                listener.closeConnection();
                                param.connectionListener = null;
                            }
                        }
                    }
                    outboxManager.commandQueue.clear();
                }
                // The state owner is cleared before its lock is released, after the session lock
                // is already let go.
                ConnectionState state = ((StateOwner) this.second).state;
                state.owner.set(null);
                state.lock.release();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable cause2 = (Throwable) input;
                ServiceHolder queue2 = (ServiceHolder) this.first;
                Listener ref = (Listener) this.second;
                synchronized (queue2.lock) {
                    queue2.listeners.remove(ref);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable cause3 = (Throwable) input;
                ((Choreographer) ((ChoreographerHolder) this.first).choreographer).removeFrameCallback((Choreographer.FrameCallback) this.second);
                return Unit.INSTANCE;
            }
            case 3: {
                KeyEvent keyEvent = ((KeyEventWrapper) input).event;
                // The event counts as handled only when mode is Selection, the key code is 4 and
                // getKeyType returns 1; then the dismisser is called with null.
                if (((ModeSource) this.first).mode() == SelectionMode.Selection && keyEvent.getKeyCode() == 4
                        && KeyEventUtils.getKeyType(keyEvent) == 1) {
                    ((Dismisser) this.second).dismiss(null);
                    handled = true;
                }
                return handled;
            }
            case 4: {
                Payload payload = (Payload) input;
                long id;
                // The shared registry lock makes each id unique across threads; ids rise by one
                // per call.
                synchronized (IdRegistry.lock) {
                    id = IdRegistry.nextId++;
                }
                Callback first = (Callback) this.first;
                Callback second = (Callback) this.second;
                return new PendingMessage(id, payload, first, second);
            }
            case 5: {
                Throwable cause4 = (Throwable) input;
                SubscriberHolder list = (SubscriberHolder) this.first;
                DisposableHandle handle = (DisposableHandle) this.second;
                synchronized (list.lock) {
                    ((ArrayList) list.subscribers).remove(handle);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable cause5 = (Throwable) input;
                PendingTask task = (PendingTask) this.first;
                TaskSignal signal = (TaskSignal) this.second;
                // The signal is cleared only if it still points at this task, so a newer task
                // stored there survives.
                if (task == signal.current) {
                    signal.current = null;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // The input is an index into the captured list, e.g. 2 resolves list.get(2); an
                // index out of range throws IndexOutOfBoundsException.
                int index = ((Number) input).intValue();
                Resolver supplier = (Resolver) this.first;
                List list2 = (List) this.second;
                return supplier.resolve(list2.get(index));
            }
            case 8: {
                int index2 = ((Number) input).intValue();
                Resolver tab = (Resolver) this.first;
                List list3 = (List) this.second;
                return tab.resolve(list3.get(index2));
            }
            default: {
                KeyEvent event = ((KeyEventWrapper) input).event;
                NavigatorHolder navigator = (NavigatorHolder) this.first;
                InputDevice device = event.getDevice();
                // Only handle D-pad keys from a real (or explicitly flagged) D-pad source.
                if (device != null && device.supportsSource(513)
                        && (!device.isVirtual() || event.getSource() == 33554433)
                        && KeyEventUtils.getKeyType(event) == 2 && event.getSource() != 257) {
                    // Key codes 19 to 22 map to moveFocus directions 5, 6, 3 and 4, and its result
                    // becomes handled; the first matching code wins.
                    if (KeyMatcher.matches(19, event)) {
                        handled = ((KeyNavigator) navigator).moveFocus(5, true);
                    }
                    else if (KeyMatcher.matches(20, event)) {
                        handled = ((KeyNavigator) navigator).moveFocus(6, true);
                    }
                    else if (KeyMatcher.matches(21, event)) {
                        handled = ((KeyNavigator) navigator).moveFocus(3, true);
                    }
                    else if (KeyMatcher.matches(22, event)) {
                        handled = ((KeyNavigator) navigator).moveFocus(4, true);
                    }
                    else if (KeyMatcher.matches(23, event)) {
                        // Key code 23 cancels any stored cancellable and counts as handled even
                        // when none is set.
                        Cancellable cancellable = ((ModeSource) this.second).cancellable;
                        if (cancellable != null) {
                            ((CancelHandle) cancellable).cancel();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }
}
