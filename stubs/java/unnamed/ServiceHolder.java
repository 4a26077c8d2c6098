// Stands in for a renamed library's listener list guarded by lock (unknown).
package unnamed;

import java.util.ArrayList;

public final class ServiceHolder {
    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
}
