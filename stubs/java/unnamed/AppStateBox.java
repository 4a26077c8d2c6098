// Stands in for the state box StateHolder2 fills in (renamed, unknown).
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStateBox {
    public Object lock;
    public int version;
    public boolean dirty;
    public HashMap map;
    public CopyOnWriteArraySet listeners;
    public AtomicReference current;
}
