/*
 * Kind 1 answers a range query [start, end) over syllable segments in four steps. It picks a row
 * limit, builds a cache key, and reads the shared PinyinCandidateSearch.wordCache. On a miss it
 * queries the shared SQLite database and caches the rows. Finally, when weights are present, it
 * rescores the rows by per-character cost. Instances are configured only through the constructors,
 * and the constructor that omits a kind always uses kind 1.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One two-argument function that does three jobs, chosen by kind. Kind 0 renders a ToggleSection, kind 1 looks up
 * word candidates, and any other value renders a LabeledToggle.
 */
public final class WordSegmentTask implements BinaryOperation {
    public final byte kind;
    public final Object source;
    public final boolean flag;
    public final Object extra;

    public WordSegmentTask(List segments, ArrayList weights, boolean isFullMatch) {
        this.kind = 1;
        this.source = segments;
        this.extra = weights;
        this.flag = isFullMatch;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                // arg2 is ignored in this branch, and arg1 must be the Composer.
                ToggleSection section = (ToggleSection) source;
                boolean enabled = flag;
                BinaryOperation content = (BinaryOperation) extra;
                Composer composer = (Composer) arg1;
                section.render(enabled, content, composer, ComposeUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 1: {
                // Extract task fields
                List segments = (List) source;
                ArrayList weights = (ArrayList) extra;
                boolean isFullMatch = flag;

                // Get range from arguments
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                // The range covers start through end - 1, which are the same segments that
                // subList(start, end) takes below.
                Iterable range = new StepRange(start, end - 1, 1);

                // Determine limit based on length and flags
                int baseLimit;
                // Stays true for an empty range. It becomes false once any segment is not
                // initialOnly or its text is longer than 2 characters.
                boolean allShortInitials = true;
                if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                    Iterator iterator = range.iterator();
                    while (((IntStepIterator) iterator).hasNextValue) {
                        int i = ((IntStepIterator) iterator).nextInt();
                        if (!((SyllableSegment) segments.get(i)).initialOnly
                                || ((SyllableSegment) segments.get(i)).text.length() > 2) {
                            allShortInitials = false;
                            break;
                        }
                    }
                }
                // Example: one initial-only segment "zh" gives 40, two such segments give 20, and
                // any full syllable gives 15.
                if (!allShortInitials) {
                    baseLimit = 15;
                } else if (end - start == 1) {
                    baseLimit = 40;
                } else {
                    baseLimit = 20;
                }
                int limit = baseLimit;

                // Generate key and cache entry context
                List word = segments.subList(start, end);
                // With weights, three times as many rows are fetched, e.g. 15 becomes 45. Rows of
                // the wrong length are dropped before the final take(limit).
                int limit2 = weights.isEmpty() ? limit : limit * 3;
                String key = CollectionOps.joinToString(word, " ", null, null, new ValueComparator((byte) 28), 30);

                // Cache key
                LruCache cache = PinyinCandidateSearch.wordCache;
                // The key includes limit2 and isFullMatch, so queries with different row limits or
                // modes never share a cache entry.
                String cacheKey = new StringBuilder().append(key).append("#").append(limit2).append("#")
                        .append(isFullMatch).toString();

                List cached = (List) cache.get(cacheKey);
                if (cached == null) {
                    SQLiteDatabase db = PinyinCandidateSearch.db;
                    if (db != null) {
                        FieldKey queryPair;
                        // Full matches of two or more segments use the abbr table. All other cases
                        // use the words table: a GLOB match when any segment is initial-only, and
                        // an exact key match otherwise.
                        if (!isFullMatch || word.size() < 2) {
                            boolean hasSingle = false;
                            if (!word.isEmpty()) {
                                Iterator iter = word.iterator();
                                while (iter.hasNext()) {
                                    if (((SyllableSegment) iter.next()).initialOnly) {
                                        hasSingle = true;
                                        break;
                                    }
                                }
                            }

                            if (hasSingle) {
                                // limit2 is concatenated into the SQL text, while the match values
                                // are bound as ? arguments.
                                String sql = TextUtil.concat("SELECT word, cost FROM words WHERE initials = ? AND key GLOB ? ORDER BY cost, key, word LIMIT ", limit2);
                                String joined = CollectionOps.joinToString(word, "", null, null, new PriorityComparator((byte) 0), 30);
                                queryPair = new FieldKey(sql, new String[]{joined, key});
                            } else {
                                String sql = TextUtil.concat("SELECT word, cost FROM words WHERE key = ? ORDER BY cost LIMIT ", limit2);
                                queryPair = new FieldKey(sql, new String[]{key});
                            }
                        } else {
                            String sql = TextUtil.concat("SELECT word, cost FROM abbr WHERE initials = ? AND key GLOB ? ORDER BY cost, key, word LIMIT ", limit2);
                            String joined = CollectionOps.joinToString(word, "", null, null, new ValueComparator((byte) 29), 30);
                            queryPair = new FieldKey(sql, new String[]{joined, key});
                        }

                        // The FieldKey carries the SQL as first and the argument array as second.
                        Cursor cursor = db.rawQuery((String) queryPair.first, (String[]) queryPair.second);
                        try {
                            CandidateBuilder candidateBuilder = ArrayUtils.newListBuilder();
                            // Each row becomes a (word, cost) pair, in the order given by ORDER
                            // BY.
                            while (cursor.moveToNext()) {
                                String wordMatch = cursor.getString(0);
                                String simpleMatch = wordMatch;
                                int freq = cursor.getInt(1);
                                candidateBuilder.add(new FieldKey(simpleMatch, freq));
                            }
                            cached = ArrayUtils.build(candidateBuilder);
                        } catch (Throwable th) {
                            try {
                                throw rethrow(th);
                            } finally {
                                cursor.close();
                            }
                        }
                        cursor.close();

                    } else {
                        // With no database, the empty list is cached under the key just like a
                        // query result.
                        cached = EmptyItems.INSTANCE;
                    }
                    Object castValue = cached;
                    cache.put(cacheKey, castValue);
                }

                List finalList;
                if (weights.isEmpty()) {
                    // Without weights, the caller receives the same list object that the cache
                    // holds.
                    finalList = (List) cached;
                } else {
                    ArrayList<FieldKey> results2 = new ArrayList<>();
                    Iterator iter = ((List) cached).iterator();

                    while (iter.hasNext()) {
                        FieldKey pair = (FieldKey) iter.next();
                        String candidate = (String) pair.first;
                        int cost2 = ((Number) pair.second).intValue();
                        FieldKey scored;
                        // Only candidates with one character per segment are kept. Example: a
                        // two-segment range, database cost 100 and character costs summing to 30
                        // give 130.
                        if (candidate.length() == end - start) {
                            int totalCost = PinyinCandidateSearch.sumCharCosts(weights, candidate, start) + cost2;
                            scored = new FieldKey(candidate, Integer.valueOf(totalCost));
                        } else {
                            scored = null;
                        }

                        if (scored != null) {
                            results2.add(scored);
                        }
                    }

                    // Sorted by CandidateScorer, then cut to limit rather than limit2.
                    return CollectionOps.take(CollectionOps.sortedWith(results2, new CandidateScorer((byte) 21)), limit);
                }
                return finalList;
            }
            default: {
                String text = (String) source;
                // extra must be a Callback; its invoke is passed on as a method reference.
                Callback callback = (Callback) extra;
                boolean hasValue = flag;

                Composer composer = (Composer) arg1;

                SettingsWidgets.switchItem(text, hasValue, callback::invoke, composer, ComposeUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }

    public WordSegmentTask(Object source, boolean flag, Object composable, int changed, byte kind) {
        // Kind selects the branch in invoke. The source and extra types must match that branch's casts.
        this.kind = kind;
        this.source = source;
        this.flag = flag;
        this.extra = composable;
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without a throws clause, and no value
     * is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
