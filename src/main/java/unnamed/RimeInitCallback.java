package unnamed;

import com.selvoto.keyboard.rime.Rime;

import java.util.Iterator;

public final class RimeInitCallback implements Runnable {
    public final boolean success;

    public RimeInitCallback(boolean z) {
        this.success = z;
    }

    @Override
    public final void run() {
        boolean z = this.success;
        Rime rime = Rime.INSTANCE;
        // The state is set before the schema and the resetters run, so the resetters see READY or
        // FAILED.
        Rime.state = z ? EngineStatus.READY : EngineStatus.FAILED;
        if (z) {
            Rime.INSTANCE.applySchema();
        }
        // The resetters run whether init succeeded or failed.
        Iterator resetters = CollectionOps.toList(Rime.reseters).iterator();
        while (resetters.hasNext()) {
            Action action = (Action) resetters.next();
            action.invoke();
        }
    }
}
