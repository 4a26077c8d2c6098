/*
 * Records the engine's init result in Rime.state as READY or FAILED and applies the schema only on
 * success. It then invokes, in order, every action in the list CollectionOps.toList builds from
 * Rime.reseters, whether or not init succeeded.
 */
package unnamed;

import com.selvoto.keyboard.rime.Rime;

import java.util.Iterator;

public final class RimeInitCallback implements Runnable {
    public final boolean success;

    public RimeInitCallback(boolean succeeded) {
        this.success = succeeded;
    }

    @Override
    public final void run() {
        boolean succeeded = this.success;
        Rime rime = Rime.INSTANCE;
        Rime.state = succeeded ? EngineStatus.READY : EngineStatus.FAILED;
        if (succeeded) {
            Rime.INSTANCE.applySchema();
        }
        Iterator resetters = CollectionOps.toList(Rime.reseters).iterator();
        while (resetters.hasNext()) {
            Action action = (Action) resetters.next();
            action.invoke();
        }
    }
}
