// Stands in for androidx.collection's ArraySet iterator (renamed): walks a SessionList.
package unnamed;

import java.util.Iterator;

public final class SessionListIterator implements Iterator<DragSession> {
    private final Iterator<DragSession> sessions;

    public SessionListIterator(SessionList list) {
        this.sessions = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return sessions.hasNext();
    }

    @Override
    public DragSession next() {
        return sessions.next();
    }
}
