/*
 * Receives Android drag events for a view, wraps each in a tagged holder, and forwards them to one
 * owned DragSession according to the event action. On start and end a visitor runs on the session
 * and, only if it asks to continue, on its descendants. Start also notifies every session in the
 * list, and end empties that list. Actions not handled here return false.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventListener implements View.OnDragListener, DragTarget {

    public final DragSession session;

    public final SessionList sessions;

    public final SelfEqualElement handler;

    public DragEventListener() {
        DragSession dragSession = new DragSession();
        dragSession.flags = 0L;
        session = dragSession;
        sessions = new SessionList();
        handler = new SelfEqualElement(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        TaggedValue eventHolder = new TaggedValue(dragEvent, (byte) 20);
        int action = dragEvent.getAction();
        TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
        SessionList sessionList = this.sessions;
        DragSession dragSession = this.session;
        switch (action) {
            case 1:
                CandidateLookup candidateLookup = new CandidateLookup();
                DragStartVisitor startVisitor = new DragStartVisitor(eventHolder, dragSession, candidateLookup);
                // Android sends the later events of this drag only if the start call returns true,
                // so the lookup's value, filled in by the visitor, decides that.
                if (startVisitor.visit(dragSession) == continueTraversal) {
                    LexiconSource.traverseDescendants(dragSession, startVisitor);
                }
                boolean accepted = candidateLookup.value;
                SessionListIterator iterator = new SessionListIterator(sessionList);
                while (iterator.hasNext()) {
                    ((DragSession) iterator.next()).onStarted();
                }
                return accepted;
            case 2:
                dragSession.onMoved(eventHolder);
                return false;
            case 3:
                return dragSession.onDrop();
            case 4:
                DragEndVisitor endVisitor = new DragEndVisitor(eventHolder, (byte) 20);
                if (endVisitor.visit(dragSession) == continueTraversal) {
                    LexiconSource.traverseDescendants(dragSession, endVisitor);
                }
                // Clearing after the end visitor leaves the list empty before the next drag's
                // start notifications.
                sessionList.clear();
                return false;
            case 5:
                dragSession.onEntered();
                return false;
            case 6:
                dragSession.onExited();
                return false;
            default:
                return false;
        }
    }
}
