// Stands in for a renamed library channel (unknown): the disposable listeners it holds by key.
package unnamed;

import java.util.HashMap;

public final class Channel {
    /** null until a listener is added. */
    public HashMap<Object, DisposableHandle> listeners;
}
