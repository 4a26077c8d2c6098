/*
 * Holds one process-wide read-only SQLite database, copied out of the app's assets by
 * openDatabase, and answers emoji, English-word and traditional-to-simplified character lookups
 * from it. The volatile database field is the shared handle. Each query method checks it and, when
 * it is null, returns an empty list, an empty map or the input unchanged, so results appear only
 * once it has been assigned. Each query closes its cursor and turns any thrown error into an empty
 * result instead of letting it propagate. toSimplified also remembers each looked-up character in
 * charConversionCache.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class EmojiDatabase {
    /**
     * Volatile so that an assignment made on one thread is visible to queries running on other
     * threads; null means no lookups are possible.
     */
    public static volatile SQLiteDatabase database;
    public static boolean initialized;
    public static final EmojiDatabase INSTANCE;
    public static final HashMap emojiCache;
    public static final HashMap charConversionCache;
    public static final LiveStatus lazyWordIndex;
    /** Prediction frequency by word, 0 for a word without one. */
    public static final HashMap frequencyCache = new HashMap();

    static {
        INSTANCE = new EmojiDatabase();
        emojiCache = new HashMap();
        charConversionCache = new HashMap();
        KaomojiValueProvider kaomojiValueProvider = new KaomojiValueProvider(((byte)0));
        lazyWordIndex = new LiveStatus(kaomojiValueProvider);
    }

    /**
     * Returns up to limit emoji whose k column equals s exactly, in ascending r order. A kind
     * value of 1 becomes true in the EmojiSuggestion, and any other value becomes false.
     */
    public static List searchEmoji(String s, int limit) {
        EmptyItems emptyList = EmptyItems.INSTANCE;
        // limit is written into the SQL text while s is bound as a parameter. In SQLite, LIMIT 0
        // returns no rows and a negative limit means no upper bound.
        String query = "SELECT e, kind FROM emoji WHERE k = ? ORDER BY r LIMIT " + limit;
        String[] args = {s};
        SQLiteDatabase db = EmojiDatabase.database;
        if(db == null) {
            return emptyList;
        }
        Object result;
        try {
            Cursor cursor = db.rawQuery(query, args);
            try {
                CandidateBuilder builder = ArrayUtils.newListBuilder();
                while(cursor.moveToNext()) {
                    String emoji = cursor.getString(0);
                    // getClass() throws NullPointerException for a NULL e value, and the outer
                    // catch turns that into an empty result, so a single NULL row empties the
                    // whole answer.
                    emoji.getClass();
                    boolean kind = false;
                    if(cursor.getInt(1) == 1) {
                        kind = true;
                    }
                    builder.add(new EmojiSuggestion(emoji, kind));
                }
                result = ArrayUtils.build(builder);
            }
            catch(Throwable throwable) {
                // On an error partway through reading, the cursor is closed with that error
                // attached, and the error is then rethrown to the outer catch.
                CloseableUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
        }
        catch(Throwable throwable) {
            result = new FailedResult(throwable);
        }
        // FailedResult marks a caught failure, which callers see as an empty list.
        return (List)(result instanceof FailedResult ? emptyList : result);
    }

    /**
     * Prefix search over the lowercase column lw, most frequent first, returning CandidateEntry
     * items that carry the stored frequency as their weight.
     */
    public static List searchEnglishWords(String s, int limit) {
        EmptyItems emptyList = EmptyItems.INSTANCE;
        String lowered = s.toLowerCase(Locale.ROOT);
        String query = "SELECT w, f FROM english WHERE lw >= ? AND lw < ? ORDER BY f DESC LIMIT " + limit;
        // The upper bound is the prefix followed by U+10FFFF, the highest code point, so the range
        // covers every string starting with the prefix. For "ca" it includes "cat" and "cave" but
        // not "cb".
        String[] args = {lowered, lowered + "\uDBFF\uDFFF"};
        SQLiteDatabase db = EmojiDatabase.database;
        if(db == null) {
            return emptyList;
        }
        Object result;
        try {
            Cursor cursor = db.rawQuery(query, args);
            try {
                CandidateBuilder builder = ArrayUtils.newListBuilder();
                while(cursor.moveToNext()) {
                    String word = cursor.getString(0);
                    word.getClass();
                    builder.add(new CandidateEntry(cursor.getInt(1), word, true));
                }
                result = ArrayUtils.build(builder);
            }
            catch(Throwable throwable) {
                CloseableUtils.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
        }
        catch(Throwable throwable) {
            result = new FailedResult(throwable);
        }
        return (List)(result instanceof FailedResult ? emptyList : result);
    }

    /**
     * Looks up many lw keys at once and returns a map from each key found to a single
     * CandidateEntry. Keys with no row in the table are absent from the map.
     */
    public static HashMap loadWordFrequencies(Collection collection) {
        HashMap entries = new HashMap();
        // Groups of 400 keep each statement at no more than 400 bound parameters, with one query
        // per group.
        ArrayList chunks = CollectionOps.chunked(((Iterable)collection), 400);
        int chunkCount = chunks.size();
        for(int chunkIndex = 0; chunkIndex < chunkCount; ++chunkIndex) {
            List chunk = (List)chunks.get(chunkIndex);
            // The IN list is built by joining the chunk through MiscCallbacks(7), and the chunk's
            // own strings are bound as the arguments.
            String query = "SELECT lw, w, f FROM english WHERE lw IN (" + CollectionOps.joinToString(chunk, ",", null, null, new MiscCallbacks(((byte)7)), 30) + ")";
            String[] args = (String[])chunk.toArray(new String[0]);
            SQLiteDatabase db = EmojiDatabase.database;
            // With no database every chunk is skipped, and the map comes back empty.
            if(db != null) {
                Object result;
                try {
                    Cursor cursor = db.rawQuery(query, args);
                    try {
                        CandidateBuilder builder = ArrayUtils.newListBuilder();
                        while(cursor.moveToNext()) {
                            String lowered = cursor.getString(0);
                            String word = cursor.getString(1);
                            word.getClass();
                            int frequency = cursor.getInt(2);
                            CandidateEntry entry = new CandidateEntry(frequency, word, true);
                            // Worked example for key "apple": a stored "Apple" of weight 50 is
                            // replaced by "APPLE" of 80 because 80 is higher, or by "apple" at any
                            // weight. Once the entry holds "apple" itself, no later row replaces
                            // it.
                            CandidateEntry existing = (CandidateEntry)entries.get(lowered);
                            // Prefer the exact lowercase spelling, otherwise the more frequent word.
                            if(existing == null || !Equality.areEqual(existing.word, lowered) && (word.equals(lowered) || frequency > existing.weight)) {
                                entries.put(lowered, entry);
                            }
                            builder.add(Unit.INSTANCE);
                        }
                        result = ArrayUtils.build(builder);
                    }
                    catch(Throwable throwable) {
                        CloseableUtils.closeFinally(cursor, throwable);
                        throw throwable;
                    }
                    cursor.close();
                }
                catch(Throwable throwable) {
                    // A failure in one chunk keeps the entries already put from its earlier rows
                    // and from earlier chunks, and later chunks still run.
                    result = new FailedResult(throwable);
                }
                if(result instanceof FailedResult) {
                    result = EmptyItems.INSTANCE;
                }
                List rows = (List)result;
            }
        }
        return entries;
    }

    public static boolean isOpen() {
        return EmojiDatabase.database != null;
    }

    /**
     * Reads the whole asset into memory on every call so that its content hash can be compared
     * before anything is copied.
     */
    public static SQLiteDatabase openDatabase(Context context) throws IOException {
        File databaseFile = new File(context.getNoBackupFilesDir(), "keyboard.sqlite");
        File versionFile = new File(context.getNoBackupFilesDir(), "keyboard.sqlite.version");
        InputStream input = context.getAssets().open("keyboard.sqlite");
        byte[] bytes;
        try {
            bytes = CloseableUtils.readBytes(input);
        }
        catch(Throwable throwable) {
            CloseableUtils.closeFinally(input, throwable);
            throw throwable;
        }
        input.close();
        // The version string is Arrays.hashCode of the asset bytes, so a change in content gives a
        // different string and triggers a new copy.
        String version = String.valueOf(Arrays.hashCode(bytes));
        // Copy the bundled database when it is missing or its content changed.
        if(!databaseFile.exists() || !versionFile.exists() || !FileUtils.readText(versionFile).equals(version)) {
            // The bytes go to a .tmp sibling first and are then renamed onto keyboard.sqlite.
            File tempFile = new File(TextUtil.concat(databaseFile.getPath(), ".tmp"));
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                output.write(bytes);
            }
            catch(Throwable throwable) {
                CloseableUtils.closeFinally(output, throwable);
                throw throwable;
            }
            output.close();
            tempFile.renameTo(databaseFile);
            // The version file is written last. If the process stops before this point, the old or
            // missing version makes the next call copy again.
            FileUtils.writeText(versionFile, version);
        }
        // Opened read-only and without localized collators. This method does not store the handle
        // in database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return db;
    }

    /**
     * Converts s character by character through the t2s table; the whole string is returned
     * unchanged when there is no database.
     */
    public static String toSimplified(String s) {
        EmptyItems emptyList = EmptyItems.INSTANCE;
        if(EmojiDatabase.database == null) {
            return s;
        }
        StringBuilder builder = new StringBuilder(s.length());
        for(int index = 0; index < s.length(); ++index) {
            char c = s.charAt(index);
            // Characters below U+3400, where CJK Unified Ideographs Extension A begins, are copied
            // as they are, with no lookup.
            if(c < 0x3400) {
                builder.append(c);
            }
            else {
                HashMap cache = EmojiDatabase.charConversionCache;
                Character original = Character.valueOf(c);
                Object converted = cache.get(original);
                // Only characters missing from the cache are queried. The cache keeps every
                // result, including characters that map to themselves, so repeats of a character
                // skip the query.
                if(converted == null) {
                    String[] args = {String.valueOf(c)};
                    SQLiteDatabase db = EmojiDatabase.database;
                    List list;
                    if(db == null) {
                        list = emptyList;
                    }
                    else {
                        Object result;
                        try {
                            Cursor cursor = db.rawQuery("SELECT s FROM t2s WHERE t = ?", args);
                            try {
                                CandidateBuilder rows = ArrayUtils.newListBuilder();
                                while(cursor.moveToNext()) {
                                    rows.add(cursor.getString(0));
                                }
                                result = ArrayUtils.build(rows);
                            }
                            catch(Throwable throwable) {
                                CloseableUtils.closeFinally(cursor, throwable);
                                throw throwable;
                            }
                            cursor.close();
                        }
                        catch(Throwable throwable) {
                            result = new FailedResult(throwable);
                        }
                        if(result instanceof FailedResult) {
                            result = emptyList;
                        }
                        list = (List)result;
                    }
                    // Only the first row counts, and only when it is exactly one char long. A
                    // longer or missing result leaves c as it is, so a character with no t2s row
                    // is cached as itself.
                    String simplified = (String)CollectionOps.firstOrNull(list);
                    if(simplified != null) {
                        Character character = simplified.length() == 1 ? Character.valueOf(simplified.charAt(0)) : null;
                        if(character != null) {
                            c = character;
                        }
                    }
                    converted = Character.valueOf(c);
                    cache.put(original, converted);
                }
                builder.append(((Character)converted).charValue());
            }
        }
        return builder.toString();
    }
}
