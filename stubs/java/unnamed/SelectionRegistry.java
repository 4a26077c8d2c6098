// Stands in for Compose foundation's SelectionRegistrarImpl: the selectable texts inside a SelectionContainer, each under an id.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectionRegistry {
    /** Lets selectables below a SelectionContainer find its registry; null outside one. */
    public static final LocalKey local = new LocalKey(() -> null);
    /** A registry is saved as the next id it would give, so restored selectables do not reuse ids. */
    public static final StateSaver saver = new StateSaver() {
        @Override
        public Object save(Object value) {
            return ((SelectionRegistry) value).nextId;
        }

        @Override
        public Object restore(Object saved) {
            SelectionRegistry registry = new SelectionRegistry();
            registry.nextId = (Long) saved;
            return registry;
        }
    };

    /** Each selectable's text source by id, in the order they subscribed. */
    public final LinkedHashMap<Long, Action> selectables = new LinkedHashMap<>();
    public long nextId = 1;
    /** Set when a selectable moved and the order by position must be worked out again. */
    public boolean needsUpdate;
    public PositionListener positionListener;

    /** The selected text: from the start anchor to the end anchor through the selectables in between. */
    public String textOf(SelectionSpan span) {
        if (span == null) return "";
        long from = span.handlesCrossed ? span.end : span.start;
        long to = span.handlesCrossed ? span.start : span.end;
        long fromId = from >>> 32, toId = to >>> 32;
        StringBuilder out = new StringBuilder();
        boolean inside = false;
        for (Map.Entry<Long, Action> entry : selectables.entrySet()) {
            long id = entry.getKey();
            if (id == fromId) inside = true;
            if (!inside) continue;
            String text = String.valueOf(entry.getValue().invoke());
            int start = id == fromId ? Math.min((int) from, text.length()) : 0;
            int end = id == toId ? Math.min((int) to, text.length()) : text.length();
            if (start < end) out.append(text, start, end);
            if (id == toId) break;
        }
        return out.toString();
    }
}
