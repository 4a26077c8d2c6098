// Stands in for a renamed library subscriber list guarded by lock (unknown).
package unnamed;

import java.util.ArrayList;

public final class SubscriberHolder {
    public final Object lock = new Object();
    public final ArrayList<DisposableHandle> subscribers = new ArrayList<>();
}
