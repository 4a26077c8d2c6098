/*
 * Provides one shared AppStateBox, set up with its own lock, version 0, not dirty, an empty map, a
 * copy-on-write listener set and EMPTY_STATE as its current state.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder2 {

    /**
     * Declared before INSTANCE, so it is initialized first and the constructor stores a non-null
     * state.
     */
    public static final DefaultState EMPTY_STATE = new DefaultState(true, null, null);
    public static final StateHolder2 INSTANCE = new StateHolder2();
    public final AppStateBox state;

    public StateHolder2() {
        AppStateBox box = new AppStateBox();
        box.lock = new Object();
        box.version = 0;
        box.dirty = false;
        box.map = new HashMap<>();
        box.listeners = new CopyOnWriteArraySet<>();
        box.current = new AtomicReference<>(EMPTY_STATE);
        this.state = box;
    }
}
