package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Word-level model over the lexicon: id 1 starts a sentence, 2 ends it, words count from 3. A context is
 * the last word id, or with packed the two last ids (earlier << 14 | last). Scores are the gram bonuses
 * of the words' characters, in cost units.
 */
public final class BigramModel {
    public final HashMap counts = new HashMap<>();
    public final ArrayList words = new ArrayList<>();
    public final boolean packed;

    public BigramModel(SQLiteDatabase db, boolean packed) {
        this.packed = packed;
        if (db != null) {
            try (Cursor cursor = db.rawQuery("SELECT word FROM words GROUP BY word ORDER BY MIN(cost) LIMIT 16381", null)) {
                while (cursor.moveToNext()) {
                    counts.put(cursor.getString(0), words.size() + 3);
                    words.add(cursor.getString(0));
                }
            }
        }
    }

    private String text(int id) {
        return id == 1 ? "^" : id >= 3 && id - 3 < words.size() ? (String) words.get(id - 3) : null;
    }

    public int score(int context, int token) {
        int last = packed ? context & 0x3fff : context;
        String lastText = text(last);
        if (lastText == null) {
            return 0;
        }
        if (token == 2) {
            return PinyinCandidateSearch.endOfWordCost(lastText);
        }
        String next = text(token);
        if (next == null) {
            return 0;
        }
        String before = packed && last != 1 ? text(context >>> 14) : null;
        return PinyinCandidateSearch.transitionCost(before != null && !before.equals("^") ? before + lastText : lastText, next);
    }
}
