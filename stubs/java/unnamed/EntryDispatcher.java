// Stands in for a renamed library's observer dispatcher (unknown): hands one map entry to a listener.
package unnamed;

import java.util.Map;

public interface EntryDispatcher {
    void dispatch(Listener listener, Map.Entry entry);
}
