// Stands in for androidx.collection's ArraySet of drag-and-drop nodes (renamed): the nodes that take part in the drag under way.
package unnamed;

import java.util.ArrayList;

public final class SessionList extends ArrayList<DragSession> {
}
