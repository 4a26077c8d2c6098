package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One iu0 that does three jobs, chosen by kind. Kind 0 renders a ToggleSection, kind 1 looks up
 * word candidates, and any other value renders a LabeledToggle.
 */
public final class WordSegmentTask implements iu0 {
    public final byte kind;
    public final Object source;
    public final boolean flag;
    public final Object extra;

    /**
     * Always kind 1. The source must be the segment list and extra the weights, matching the casts
     * in f.
     */
    public WordSegmentTask(List segments, ArrayList weights, boolean isFullMatch) {
        this.kind = 1;
        this.source = segments;
        this.extra = weights;
        this.flag = isFullMatch;
    }

    @Override
    public final Object f(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                ToggleSection section = (ToggleSection) source;
                boolean enabled = flag;
                iu0 content = (iu0) extra;
                jv0 composer = (jv0) arg1;
                section.render(enabled, content, composer, fi0.L(3073));
                return d63.a;
            }
            case 1: {
                // Extract task fields
                List segments = (List) source;
                ArrayList weights = (ArrayList) extra;
                boolean isFullMatch = flag;

                // Get range from arguments
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                s41 range = ah0.S(start, end);

                // Determine limit based on length and flags
                int baseLimit;
                boolean allShortInitials = true;
                // An empty range leaves allShortInitials true.
                if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                    Iterator iterator = range.iterator();
                    while (((t41) iterator).W) {
                        int i = ((fy) iterator).nextInt();
                        if (!((SyllableSegment) segments.get(i)).initialOnly
                                || ((SyllableSegment) segments.get(i)).text.length() > 2) {
                            allShortInitials = false;
                            break;
                        }
                    }
                }
                // The limit is 15 if any segment is not initial-only or is longer than 2
                // characters. It is 40 for a single short initial and 20 for several.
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
                // With weights, three times as many rows are fetched because the length filter
                // below drops some before the result is cut to limit. For example, a limit of 20
                // queries 60 rows and returns at most 20.
                int limit2 = weights.isEmpty() ? limit : limit * 3;
                String key = g10.h0(word, " ", null, null, new ValueComparator((byte) 28), 30);

                // Cache key
                cl2 cache = PinyinCandidateSearch.wordCache;
                // The limit and match mode are part of the key, so different query shapes never
                // share an entry. For example: "<key>#60#true".
                String cacheKey = new StringBuilder().append(key).append("#").append(limit2).append("#")
                        .append(isFullMatch).toString();

                List cached = (List) cache.get(cacheKey);
                if (cached == null) {
                    SQLiteDatabase db = PinyinCandidateSearch.database;
                    // Without a database, rk0.T is cached under this key too. Later calls with the
                    // same key return it without querying.
                    if (db != null) {
                        bx1 queryPair;
                        // The abbr table is used only for full matches of at least two segments.
                        // Otherwise, any initial-only segment needs the initials plus GLOB query,
                        // and anything else needs an exact key match.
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
                                String sql = xx0.h("SELECT word, cost FROM words WHERE initials = ? AND key GLOB ? ORDER BY cost, key, word LIMIT ", limit2);
                                String joined = g10.h0(word, "", null, null, new PriorityComparator((byte) 0), 30);
                                queryPair = new bx1(sql, new String[]{joined, key});
                            } else {
                                String sql = xx0.h("SELECT word, cost FROM words WHERE key = ? ORDER BY cost LIMIT ", limit2);
                                queryPair = new bx1(sql, new String[]{key});
                            }
                        } else {
                            String sql = xx0.h("SELECT word, cost FROM abbr WHERE initials = ? AND key GLOB ? ORDER BY cost, key, word LIMIT ", limit2);
                            String joined = g10.h0(word, "", null, null, new ValueComparator((byte) 29), 30);
                            queryPair = new bx1(sql, new String[]{joined, key});
                        }

                        // Values are bound as arguments. Only the integer limit2 is appended to
                        // the SQL text.
                        Cursor cursor = db.rawQuery((String) queryPair.T, (String[]) queryPair.U);
                        try {
                            jf1 candidateBuilder = af3.j();
                            while (cursor.moveToNext()) {
                                String wordMatch = cursor.getString(0);
                                String simpleMatch = wordMatch;
                                int freq = cursor.getInt(1);
                                candidateBuilder.add(new bx1(simpleMatch, freq));
                            }
                            cached = af3.d(candidateBuilder);
                        } catch (Throwable th) {
                            try {
                                throw rethrow(th);
                            } finally {
                                jn1.g(cursor, th);
                            }
                        }
                        cursor.close();

                    } else {
                        cached = rk0.T;
                    }
                    Object castValue = cached;
                    cache.put(cacheKey, castValue);
                }

                List finalList;
                // Without weights, the very list instance stored in the cache is returned.
                if (weights.isEmpty()) {
                    finalList = (List) cached;
                } else {
                    ArrayList<bx1> results2 = new ArrayList<>();
                    Iterator iter = ((List) cached).iterator();

                    while (iter.hasNext()) {
                        bx1 pair = (bx1) iter.next();
                        String candidate = (String) pair.T;
                        int cost2 = ((Number) pair.U).intValue();
                        bx1 scored;
                        // Only candidates with one character per segment are kept. Their cost is
                        // the database cost plus sumCharCosts.
                        if (candidate.length() == end - start) {
                            int totalCost = PinyinCandidateSearch.sumCharCosts(weights, candidate, start) + cost2;
                            scored = new bx1(candidate, Integer.valueOf(totalCost));
                        } else {
                            scored = null;
                        }

                        if (scored != null) {
                            results2.add(scored);
                        }
                    }

                    // Scored candidates are ordered by CandidateScorer and cut back to the
                    // unmultiplied limit.
                    return g10.v0(g10.u0(results2, new CandidateScorer((byte) 21)), limit);
                }
                return finalList;
            }
            default: {
                String text = (String) source;
                ut0 callback = (ut0) extra;
                boolean hasValue = flag;

                jv0 composer = (jv0) arg1;

                LabeledToggle.render(text, hasValue, callback, composer, fi0.L(385));
                return d63.a;
            }
        }
    }

    public WordSegmentTask(Object source, boolean flag, eu0 composable, int changed, byte kind) {
        // Kind selects the branch in f. The source and extra types must match that branch's casts.
        this.kind = kind;
        this.source = source;
        this.flag = flag;
        this.extra = composable;
    }

    /**
     * T is erased, so any Throwable, checked or not, propagates without wrapping. The return type
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
