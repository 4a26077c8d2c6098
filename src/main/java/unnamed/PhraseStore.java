package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phrase groups kept as JSON under "phraseGroups" in the "cachet" preferences. Until the user
 * changes them, groups() gives the defaults built from resources.
 */
public final class PhraseStore {
    public static SharedPreferences prefs;
    public static List defaults = Collections.emptyList();
    /** Run after every change. Lock on this set while adding or removing. */
    public static final LinkedHashSet<Action> listeners = new LinkedHashSet<>();

    /** The stored groups; missing or unreadable data gives the defaults. */
    public static List groups() {
        String stored = prefs != null ? prefs.getString("phraseGroups", null) : null;
        if (stored == null) {
            return defaults;
        }
        try {
            JSONArray array = new JSONArray(stored);
            ArrayList groups = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.getJSONObject(i);
                JSONArray texts = group.getJSONArray("phrases");
                ArrayList phrases = new ArrayList(texts.length());
                for (int j = 0; j < texts.length(); j++) {
                    phrases.add(texts.getString(j));
                }
                groups.add(new PhraseGroup(group.getString("name"), phrases, group.optInt("count")));
            }
            return groups;
        } catch (JSONException e) {
            return defaults;
        }
    }

    public static synchronized void save(List groups) {
        JSONArray array = new JSONArray();
        try {
            for (Object element : groups) {
                PhraseGroup group = (PhraseGroup) element;
                array.put(new JSONObject().put("name", group.name).put("phrases", new JSONArray(group.phrases)).put("count", group.count));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        prefs.edit().putString("phraseGroups", array.toString()).apply();
        Iterable copy;
        synchronized (listeners) {
            copy = new ArrayList(listeners);
        }
        for (Object listener : copy) {
            ((Action) listener).invoke();
        }
    }

    /** Replaces the phrases of group groupIndex with edit applied to them; no such group: no-op. */
    public static synchronized void update(int groupIndex, Callback edit) {
        ArrayList groups = new ArrayList(groups());
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            return;
        }
        PhraseGroup group = (PhraseGroup) groups.get(groupIndex);
        groups.set(groupIndex, new PhraseGroup(group.name, (List) edit.invoke(group.phrases), group.count));
        save(groups);
    }

    /** Appends phrase to group groupIndex. */
    public static void add(String phrase, int groupIndex) {
        update(groupIndex, phrases -> {
            ArrayList extended = new ArrayList((List) phrases);
            extended.add(phrase);
            return extended;
        });
    }

    /** Up to limit saved phrases that start with the lower-case prefix, in phrase book order. */
    public static List matching(String prefix, int limit) {
        ArrayList matches = new ArrayList();
        for (Object group : groups()) {
            for (Object phrase : ((PhraseGroup) group).phrases) {
                String text = (String) phrase;
                if (matches.size() < limit && text.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    matches.add(new PhraseMatch(text, text.length() <= prefix.length()));
                }
            }
        }
        return matches;
    }
}
