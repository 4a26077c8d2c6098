// Stands in for a renamed library's callback registry (unknown).
package unnamed;

import java.util.ArrayList;

public final class HostCallbacks {
    public final ArrayList<HostCallback> callbacks = new ArrayList<>();

    public void register(HostCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
