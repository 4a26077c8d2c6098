package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Kind 7: the dictionary words of pinyin.sqlite that continue a text, invoked with the text and a
 * limit, commonest (lowest cost) first, as (word, traditional form) pairs. The dictionary holds
 * simplified words only, so the second is null. No database or a failed query gives no words.
 */
public final class QueryFunction implements BinaryOperation {
    public final byte kind;

    public QueryFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text, Object limit) {
        ArrayList pairs = new ArrayList();
        SQLiteDatabase db = PinyinCandidateSearch.db;
        String prefix = (String) text;
        if (db == null || prefix.isEmpty()) {
            return pairs;
        }
        // word in (prefix, prefix + U+FFFF) holds the longer words that start with prefix.
        String[] args = {prefix, prefix + '\uffff', String.valueOf(limit)};
        try (Cursor cursor = db.rawQuery("SELECT word FROM words WHERE word > ? AND word < ? ORDER BY cost LIMIT ?", args)) {
            while (cursor.moveToNext()) {
                pairs.add(new FieldKey(cursor.getString(0), null));
            }
        } catch (RuntimeException e) {
            pairs.clear();
        }
        return pairs;
    }
}
