package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * English words of keyboard.sqlite: english(w word, lw lower-case word, f weight) and
 * english_next(p previous word, w next word, s pair score). Shares EmojiDatabase's connection.
 */
public abstract class WordDatabase {
    public static volatile SQLiteDatabase database;

    public static boolean isLoaded() {
        return database != null;
    }

    /** Opens keyboard.sqlite (once, with EmojiDatabase) for the word lookups. */
    public static synchronized void open(Context context) throws IOException {
        if (database != null) return;
        SQLiteDatabase db = EmojiDatabase.database;
        if (db == null) {
            db = EmojiDatabase.openDatabase(context);
            EmojiDatabase.database = db;
        }
        database = db;
    }

    /** Up to limit dictionary words starting with the lower-case prefix, heaviest first. */
    public static List completions(String prefix, int limit) {
        ArrayList words = new ArrayList();
        SQLiteDatabase db = database;
        if (db == null || prefix.isEmpty()) return words;
        // lw in [prefix, prefix + U+FFFF) is the prefix range, which the english_lw index serves.
        String[] args = {prefix, prefix + '\uffff', String.valueOf(limit)};
        try (Cursor cursor = db.rawQuery("SELECT w, f FROM english WHERE lw >= ? AND lw < ? ORDER BY f DESC LIMIT ?", args)) {
            while (cursor.moveToNext()) {
                words.add(new DictionaryWord(cursor.getInt(1), cursor.getString(0), false));
            }
        } catch (RuntimeException e) {
            words.clear();
        }
        return words;
    }

    /** Up to limit saved phrases that start with the lower-case prefix, in phrase book order. */
    public static List phrases(String prefix, int limit) {
        ArrayList matches = new ArrayList();
        for (Object group : PhraseStore.groups()) {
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
