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
}
