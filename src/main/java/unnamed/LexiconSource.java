package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's own lexicon: texts offered when the typed code matches exactly, kept as
 * [{"code", "text"}] under "lexicon" in the "cachet" preferences.
 */
public final class LexiconSource {
    public static SharedPreferences prefs;
    /** The LexiconEntry list read by load(); null until it has run. */
    public static volatile List loaded;

    // Row and column weights: RowMeasurePolicy reads a child's parent data and its weight here.
    public static Object parentData(LayoutChild child) {
        return child.getParentData();
    }

    public static float weight(Object parentData) {
        return parentData instanceof WeightNode ? ((WeightNode) parentData).weight : 0f;
    }

    /** A geometry value as text with one decimal, as the Rect classes print them. */
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return Float.toString(value);
        return Float.toString(Math.round(value * 10f) / 10f);
    }

    public static List entries() {
        List entries = loaded;
        return entries != null ? entries : Collections.emptyList();
    }

    /** Reads the stored lexicon; missing or unreadable data loads an empty one. */
    public static void load() {
        ArrayList entries = new ArrayList();
        String stored = prefs != null ? prefs.getString("lexicon", null) : null;
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    entries.add(new LexiconEntry(item.getString("code"), item.getString("text")));
                }
            } catch (JSONException e) {
                entries.clear();
            }
        }
        loaded = entries;
    }

    /**
     * Visits the nodes of node's class in the layout nodes below node's, outermost first, as each visit's
     * TraversalAction says: skipping what lies below a node, or stopping.
     */
    public static void traverseDescendants(BaseNode node, Callback visitor) {
        if (node.node != null) {
            for (UiNode child : node.node.children) {
                if (!visitBelow(child, node.getClass(), visitor)) return;
            }
        }
    }

    // False once a visit says to stop.
    private static boolean visitBelow(UiNode layout, Class<?> kind, Callback visitor) {
        boolean skip = false;
        for (BaseNode n : layout.modifierNodes()) {
            if (n.getClass() == kind) {
                Object action = visitor.invoke(n);
                if (action == TraversalAction.CancelTraversal) return false;
                skip |= action == TraversalAction.SkipSubtreeAndContinueTraversal;
            }
        }
        for (int i = 0; !skip && i < layout.children.size(); i++) {
            if (!visitBelow(layout.children.get(i), kind, visitor)) return false;
        }
        return true;
    }
}
