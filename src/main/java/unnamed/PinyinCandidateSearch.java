package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.LruCache;

import com.selvoto.keyboard.data.AbbreviationModel;
import com.selvoto.keyboard.data.NeuralLM$Int8;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;

/** Offline pinyin and T9 candidate search using a local dictionary database. */
public final class PinyinCandidateSearch {
    private static final int MAX_SEGMENTS = 6;
    private static final int FINAL_CANDIDATE_POOL = 20;
    private static final int GRAM_CACHE_SIZE = 300_000;
    private static final int LEXICON_CACHE_SIZE = 20_000;
    private static final int SEGMENTATION_CACHE_LIMIT = 200;

    private static final int INDEX_BOS = 0x7FFE;

    private static final int SYLLABLE_PENALTY = 10;
    private static final int PARTIAL_PENALTY = 25;

    // database handle
    public static volatile SQLiteDatabase db;
    public static boolean ready;
    public static AssetManager assets;
    public static final PinyinCandidateSearch INSTANCE = new PinyinCandidateSearch();
    public static Set syllables;
    public static Set partialSyllables;
    public static Set abbreviatedSyllables;
    public static int maxSyllableLength;
    public static final LiveStatus trieLazy;
    public static final LiveStatus bigramModelLazy;
    public static final LiveStatus trigramModelLazy;
    public static Map readingsByKey;
    // names by their keypad digits, for long keypad input
    public static final LiveStatus extraWords;

    // lookup caches and prepared data
    public static final HashMap segmentationCache;
    public static final LruCache wordCache;
    public static final HashMap keypadDigitMap;
    public static final CandidateResult emptyResult;
    public static final LruCache shortlistCache;
    public static final LiveStatus shortlistLazy;
    public static final LruCache trieNodeCache;
    public static final LiveStatus bosLmCacheLazy;
    public static final ChainComparator scoreOrder;
    public static final LruCache recentCache;
    public static final ChainComparator candidateOrder;
    public static final HashMap resultsCache;
    public static final LruCache gramCache;

    static {
        EmptySetValue emptySet = EmptySetValue.INSTANCE;
        syllables = emptySet;
        partialSyllables = emptySet;
        abbreviatedSyllables = emptySet;
        maxSyllableLength = 6;
        trieLazy = new LiveStatus(new ByteSelectedInitializer((byte) 6));
        bigramModelLazy = new LiveStatus(new ByteSelectedInitializer((byte) 7));
        trigramModelLazy = new LiveStatus(new ByteSelectedInitializer((byte) 8));
        readingsByKey = EmptyMapValue.INSTANCE;
        segmentationCache = new HashMap<>();
        wordCache = new LruCache(LEXICON_CACHE_SIZE);
        HashMap map = new HashMap<>();
        FieldKey[] groups = new FieldKey[8];
        groups[0] = new FieldKey(Character.valueOf('2'), "abc");
        groups[1] = new FieldKey(Character.valueOf('3'), "def");
        groups[2] = new FieldKey(Character.valueOf('4'), "ghi");
        groups[3] = new FieldKey(Character.valueOf('5'), "jkl");
        groups[4] = new FieldKey(Character.valueOf('6'), "mno");
        groups[5] = new FieldKey(Character.valueOf('7'), "pqrs");
        groups[6] = new FieldKey(Character.valueOf('8'), "tuv");
        groups[7] = new FieldKey(Character.valueOf('9'), "wxyz");
        Iterator iterator = ArrayUtils.asList(groups).iterator();
        while (iterator.hasNext()) {
            FieldKey group = (FieldKey) iterator.next();
            Character digit = (Character) group.first;
            String letters = (String) group.second;
            for (int index = 0; index < letters.length(); index++) {
                map.put(letters.charAt(index), digit);
            }
        }
        keypadDigitMap = map;
        EmptyItems emptyList;
        emptyResult = new CandidateResult(emptyList = EmptyItems.INSTANCE, emptyList);
        shortlistCache = new LruCache(LEXICON_CACHE_SIZE);
        shortlistLazy = new LiveStatus(new ByteSelectedInitializer((byte) 9));
        trieNodeCache = new LruCache(12000);
        extraWords = new LiveStatus(new ByteSelectedInitializer((byte) 10));
        bosLmCacheLazy = new LiveStatus(new ByteSelectedInitializer((byte) 11));
        scoreOrder = new ChainComparator(new SortKeyFunction((byte) 3), new SortKeyFunction((byte) 4));
        recentCache = new LruCache(1024);
        candidateOrder = new ChainComparator(new SortKeyFunction((byte) 5), new SortKeyFunction((byte) 15),
                new SortKeyFunction((byte) 23));
        resultsCache = new HashMap<>();
        gramCache = new LruCache(GRAM_CACHE_SIZE);
        ArrayUtils.toSet(new String[]{"\u65e9\u5b89", "\u65e9\u4e0a\u597d", "\u4eca\u65e9", "\u65e9\u996d", "\u65e9\u9910"});
        ArrayUtils.toSet(new String[]{"\u665a\u5b89", "\u665a\u4e0a\u597d", "\u4eca\u665a", "\u665a\u996d", "\u665a\u9910"});
    }

    public static Collection extendBeam(List rows, int pos, int maxSegments, boolean wideBeam, boolean finalSpan,
            Action shouldContinue, BigramModel bigramModel, int lmWeight, Integer limit, BinaryOperation keysFor) {
        HashMap hashMap = new HashMap<>();
        BeamState boundedState;
        if (limit != null) {
            int intValue = limit.intValue();
            boundedState = new BeamState();
            boundedState.limit = intValue;
            boundedState.queue = new PriorityQueue<>(candidateOrder.reversed());
            boundedState.entries = new HashMap<>();
        } else {
            boundedState = null;
        }
        for (int previousPos = Math.max(0, pos - maxSegments); previousPos < pos
                && (shouldContinue == null || (Boolean) shouldContinue.invoke()); previousPos++) {
            List row = (List) rows.get(previousPos);
            if (!row.isEmpty()) {
                List choices = (List) keysFor.invoke(previousPos, pos);
                if (bigramModel != null) {
                    for (FieldKey choice : (List<FieldKey>) choices) {
                        String token = (String) choice.first;
                        int tokenCost = ((Number) choice.second).intValue();
                        Integer count = (Integer) bigramModel.counts.get(token);
                        int tokenId;
                        if (count != null) {
                            tokenId = count;
                        } else {
                            tokenId = 0;
                        }
                        for (BeamCandidate previous : (List<BeamCandidate>) row) {
                            int lastId = previous.flags;
                            int pair;
                            if (bigramModel.packed) {
                                pair = (lastId & 0x3fff) << 14 | tokenId;
                            } else {
                                pair = tokenId;
                            }
                            int lmScore = bigramModel.score(lastId, tokenId) + (finalSpan ? bigramModel.score(pair, 2) : 0);
                            int newScore = previous.score + tokenCost - MathUtils.roundToInt(lmScore * lmWeight / 100.0);
                            String text = TextUtil.concat(previous.text, token);
                            Object key;
                            if (finalSpan) {
                                key = text;
                            } else {
                                key = new FieldKey(text, pair);
                            }
                            BeamCandidate existing = (BeamCandidate) hashMap.get(key);
                            if ((existing != null ? existing.score : Integer.MAX_VALUE) > newScore) {
                                hashMap.put(key, new BeamCandidate(newScore, pair, text, "", ""));
                            }
                        }
                    }
                } else {
                    for (BeamCandidate previous : (List<BeamCandidate>) row) {
                        for (FieldKey choice : (List<FieldKey>) choices) {
                            String token = (String) choice.first;
                            int tokenCost = ((Number) choice.second).intValue();
                            int previousScore = previous.score;
                            String path = previous.path;
                            String text = previous.text;
                            int baseScore = previousScore + tokenCost;
                            String context = previous.prev;
                            if (context.length() == 0) {
                                context = "^";
                            }
                            int newScore = baseScore - transitionCost(context, token) - (finalSpan ? endOfWordCost(token) : 0);
                            if (boundedState != null) {
                                int capacity = boundedState.limit;
                                PriorityQueue heap = (PriorityQueue) boundedState.queue;
                                if (newScore <= (heap.size() == capacity ? ((BeamCandidate) heap.element()).score : Integer.MAX_VALUE)) {
                                    String joined = text + token;
                                    HashMap entries = (HashMap) boundedState.entries;
                                    BeamCandidate existing = (BeamCandidate) entries.get(joined);
                                    if (existing != null) {
                                        if (existing.score <= newScore) {
                                            continue;
                                        }
                                        heap.remove(existing);
                                    } else if (heap.size() == capacity) {
                                        BeamCandidate worst = (BeamCandidate) heap.element();
                                        int worstScore = worst.score;
                                        if (newScore > worstScore || newScore == worstScore && joined.compareTo(worst.text) >= 0) {
                                            continue;
                                        }
                                        entries.remove(((BeamCandidate) heap.remove()).text);
                                    }
                                    BeamCandidate newCandidate = new BeamCandidate(newScore, 0, joined, token, path.concat(token));
                                    heap.add(newCandidate);
                                    entries.put(joined, newCandidate);
                                }
                            } else {
                                String key;
                                if (wideBeam) {
                                    key = TextUtil.concat(text, token);
                                } else {
                                    key = token;
                                }
                                BeamCandidate existing = (BeamCandidate) hashMap.get(key);
                                if (existing == null || existing.score > newScore) {
                                    hashMap.put(key, new BeamCandidate(newScore, 0, TextUtil.concat(text, token), token,
                                            TextUtil.concat(path, token)));
                                }
                            }
                        }
                    }
                }
            }
        }
        if (boundedState != null) {
            return (PriorityQueue) boundedState.queue;
        }
        Collection collection = hashMap.values();
        return collection;
    }

    // Recent beam rows are kept per search configuration so that a longer input resumes from its cached prefix.
    public static List searchBeam(PinyinCandidateSearch search, ArrayList syllableList, int maxSegments, int limit,
            String context, boolean joinText, Action action, DispatchLambda rescorer, String mode,
            BigramModel bigramModel, BinaryOperation keysFor, int mask) {
        boolean useJoinedText = (mask & 0x10) != 0 ? false : joinText;
        DispatchLambda dispatch;
        if ((mask & 0x80) != 0) {
            dispatch = null;
        } else {
            dispatch = rescorer;
        }
        String searchMode;
        if ((mask & 0x100) != 0) {
            searchMode = "";
        } else {
            searchMode = mode;
        }
        BigramModel model;
        if ((mask & 0x200) != 0) {
            model = null;
        } else {
            model = bigramModel;
        }
        int size = syllableList.size();
        boolean wide;
        if (limit > 3) {
            wide = true;
        } else {
            wide = false;
        }
        int beamWidth;
        if (wide) {
            if (searchMode.equals("indexed-wide")) {
                beamWidth = 32;
            } else {
                beamWidth = 16;
            }
        } else {
            beamWidth = 7;
        }
        int boundedHeap;
        if (!searchMode.equals("indexed-wide") && !searchMode.equals("indexed-heap")) {
            boundedHeap = 0;
        } else {
            boundedHeap = 1;
        }
        boolean hasDispatch = dispatch != null;
        String cacheKey = new StringBuilder().append(maxSegments).append("/").append(wide).append("/")
                .append(useJoinedText).append("/false/").append(hasDispatch).append("/").append(searchMode).append("/100/0/").append(context).toString();
        HashMap cache = resultsCache;
        Object found = cache.get(cacheKey);
        if (found == null) {
            found = new HistoryDeque();
            cache.put(cacheKey, found);
        }
        HistoryDeque history = (HistoryDeque) found;
        if (cache.size() > 12) {
            Set keys = cache.keySet();
            Iterable keyIterable = (Iterable) keys;
            ArrayList stale = new ArrayList<>();
            for (Object key : keyIterable) {
                String keyText = (String) key;
                if (!keyText.endsWith("/".concat(context))) {
                    stale.add(key);
                }
            }
            int staleCount = stale.size();
            int index = 0;
            while (index < staleCount) {
                Object key = stale.get(index);
                index++;
                cache.remove((String) key);
            }
        }
        Iterator iterator = history.iterator();
        int bestPrefixLen = 0;
        BeamCacheEntry bestMatch = null;
        while (iterator.hasNext()) {
            BeamCacheEntry entry = (BeamCacheEntry) iterator.next();
            int matched;
            for (matched = 0; matched < entry.syllables.size() && matched < syllableList.size()
                    && Equality.areEqual(entry.syllables.get(matched), syllableList.get(matched)); matched++) {}
            if (matched > bestPrefixLen) {
                bestMatch = entry;
                bestPrefixLen = matched;
            }
        }
        List rows;
        ArrayList storedRows;
        if (bestMatch != null) {
            List cachedRows = bestMatch.candidates;
            List prefixRows = CollectionOps.take(cachedRows, Math.min(bestPrefixLen + 1, cachedRows.size()));
            storedRows = new ArrayList<>(prefixRows);
            rows = storedRows;
        } else {
            String start = StringOps.substringAfterLast(context, '\u0001');
            storedRows = ArrayUtils.mutableListOf(new List[]{ArrayUtils.singletonList(
                    new BeamCandidate(0, model != null ? model.packed ? 16385 : 1 : 0, "", start, start))});
            rows = storedRows;
        }
        int pos = rows.size();
        int target = syllableList.size();
        EmptyItems emptyList;
        ChainComparator order;
        while (true) {
            order = candidateOrder;
            emptyList = EmptyItems.INSTANCE;
            if (pos < target) {
                if (action == null || (Boolean) action.invoke()) {
                    List sorted = CollectionOps.sortedWith((Iterable) extendBeam(rows, pos, maxSegments, wide, false, action, model, 100,
                            wide && boundedHeap != 0 && dispatch == null ? Integer.valueOf(beamWidth) : null, keysFor), order);
                    List kept;
                    if (dispatch != null && wide && sorted.size() > beamWidth) {
                        Iterable top = CollectionOps.take(sorted, beamWidth * 2);
                        ArrayList rescored = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                        for (BeamCandidate candidate : (Iterable<BeamCandidate>) top) {
                            int score = candidate.score;
                            Integer total = ((Number) dispatch.invoke(pos, candidate.prev)).intValue() + score;
                            rescored.add(new FieldKey(candidate, total));
                        }
                        Iterable best = CollectionOps.take(CollectionOps.sortedWith(rescored,
                                new ChainComparator(new SortKeyFunction((byte) 25), new SortKeyFunction((byte) 26),
                                        new SortKeyFunction((byte) 27))), beamWidth);
                        ArrayList chosen = new ArrayList<>(CollectionSizes.sizeOrDefault(best, 10));
                        kept = chosen;
                        for (FieldKey pair : (Iterable<FieldKey>) best) {
                            chosen.add((BeamCandidate) pair.first);
                        }
                    } else {
                        kept = CollectionOps.take(sorted, beamWidth);
                    }
                    rows.add(kept);
                    pos++;
                    continue;
                }
            } else if (action == null || (Boolean) action.invoke()) {
                if (bestMatch != null && bestPrefixLen == bestMatch.syllables.size()) {
                    history.remove(bestMatch);
                }
                history.addFirst(new BeamCacheEntry(syllableList, storedRows));
                while (history.count > 6) {
                    history.removeLast();
                }
                break;
            }
            rows = emptyList;
            break;
        }
        if (!rows.isEmpty() && (action == null || (Boolean) action.invoke())) {
            Iterable finalCandidates = CollectionOps.take(CollectionOps.sortedWith((Iterable) extendBeam(rows, size, maxSegments, wide, true,
                    action, model, 100, wide && boundedHeap != 0 ? Integer.valueOf(limit) : null, keysFor), order), limit);
            ArrayList results = new ArrayList<>(CollectionSizes.sizeOrDefault(finalCandidates, 10));
            for (BeamCandidate candidate : (Iterable<BeamCandidate>) finalCandidates) {
                results.add(new ScoredWord(candidate.text, candidate.score));
            }
            return results;
        }
        return emptyList;
    }

    // Gram keys pack up to four 15-bit character indexes.
    public static int transitionCost(String context, String token) {
        Character first = StringOps.charAtOrNull(token, 0);
        if (first != null) {
            Long firstId = charToIndex(first);
            if (firstId != null) {
                long firstIndex = firstId;
                Character second = StringOps.charAtOrNull(token, 1);
                Long beforeLastId = null;
                Long secondId;
                if (second != null) {
                    secondId = charToIndex(second);
                } else {
                    secondId = null;
                }
                if (Equality.areEqual(context, "^")) {
                    if (token.length() <= 1 || secondId != null) {
                        return MathUtils.roundToInt(queryGramCount(secondId == null ? 0x3fff0000L | firstIndex
                                : 0x1fff80000000L | firstIndex << 15 | secondId.longValue()) / 1000.0);
                    }
                } else {
                    Character lastChar;
                    if (context.length() == 0) {
                        lastChar = null;
                    } else {
                        lastChar = context.charAt(context.length() - 1);
                    }
                    if (lastChar != null) {
                        Long lastId = charToIndex(lastChar);
                        if (lastId != null) {
                            long lastIndex = lastId;
                            Character beforeLast = StringOps.charAtOrNull(context, context.length() - 2);
                            if (beforeLast != null) {
                                beforeLastId = charToIndex(beforeLast);
                            }
                            long bigramKey = lastIndex << 15 | firstIndex;
                            int best = Math.max(0, queryGramCount(Long.valueOf(bigramKey)));
                            if (secondId != null) {
                                best = Math.max(best, queryGramCount(Long.valueOf(bigramKey << 15 | secondId.longValue())));
                            }
                            if (beforeLastId != null) {
                                long trigramKey = bigramKey | beforeLastId << 30;
                                best = Math.max(best, queryGramCount(Long.valueOf(trigramKey)));
                                if (secondId != null) {
                                    best = Math.max(best, queryGramCount(Long.valueOf(trigramKey << 15 | secondId.longValue())));
                                }
                            }
                            return MathUtils.roundToInt(best / 1000.0);
                        }
                    }
                }
            }
        }
        return 0;
    }

    public static String trailingContext(CharSequence text, boolean allowPunctuation) {
        StringBuilder builder = new StringBuilder();
        int index = text.length() - 1;
        if (index >= 0) {
            int count = 0;
            while (true) {
                int next = index - 1;
                char charAt = text.charAt(index);
                if ('\u4e00' <= charAt && charAt < '\ua000') {
                    if (count == 12) {
                        break;
                    }
                    builder.append(charAt);
                    count++;
                } else {
                    if (!allowPunctuation || !StringOps.containsChar("\uff0c\u3002\uff01\uff1f\u3001\uff1b\uff1a,.!?;:\u2026~ ", charAt)) {
                        break;
                    }
                    if (builder.length() > 0 && StringOps.lastChar(builder) != '\u0001' || builder.length() == 0) {
                        builder.append('\u0001');
                    }
                }
                if (next < 0) {
                    break;
                }
                index = next;
            }
        }
        while (builder.length() > 0 && StringOps.lastChar(builder) == '\u0001') {
            builder.setLength(builder.length() - 1);
        }
        return builder.reverse().toString();
    }

    public static final List topByExtraLength(List items, String prefix, int extra, int count) {
        ArrayList matching = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((PinyinVariant) item).text.length() - prefix.length() == extra) {
                matching.add(item);
            }
        }
        return CollectionOps.take(CollectionOps.sortedWith(matching, new ChainComparator(new SortKeyFunction((byte) 19),
                new SortKeyFunction((byte) 20), new SortKeyFunction((byte) 21))), count);
    }

    public static final FieldKey bestCandidate(double baseScore, int count, NeuralLM$Int8 model, String context, String input) {
        Iterable candidates = lookupCandidates(input, false, count, context, null, 48);
        ArrayList scored = new ArrayList<>(CollectionSizes.sizeOrDefault(candidates, 10));
        for (FieldKey candidate : (Iterable<FieldKey>) candidates) {
            String word = (String) candidate.first;
            Double score = scoreCandidate(baseScore, ((Number) candidate.second).intValue(), model, context, word);
            scored.add(new FieldKey(word, score));
        }
        Iterator iterator = scored.iterator();
        Object best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                double bestScore = ((Number) ((FieldKey) best).second).doubleValue();
                do {
                    Object next = iterator.next();
                    double nextScore = ((Number) ((FieldKey) next).second).doubleValue();
                    if (Double.compare(bestScore, nextScore) < 0) {
                        best = next;
                        bestScore = nextScore;
                    }
                } while (iterator.hasNext());
            }
        }
        return (FieldKey) best;
    }

    public static final double scoreCandidate(double baseScore, int cost, NeuralLM$Int8 model, String context, String word) {
        double costScore = -cost / 10.0;
        Number number = model.scoreText(new StringBuilder(context).append(word).toString(), null);
        if (number != null) {
            return (number.doubleValue() - baseScore) * 0.5 + costScore;
        }
        Checks.fail("Required value was null.");
        return 0.0;
    }

    public static CandidateResult lookupShortlist(String digits, boolean shortlist) {
        try {
            LruCache cache;
            if (shortlist) {
                cache = (LruCache) shortlistLazy.getValue();
            } else {
                cache = shortlistCache;
            }
            Object cached = cache.get(digits);
            if (cached == null) {
                SQLiteDatabase database = db;
                if (database == null) {
                    EmptyItems empty;
                    cached = new CandidateResult(empty = EmptyItems.INSTANCE, empty);
                } else {
                    ArrayList words = new ArrayList<>();
                    ArrayList readings = new ArrayList<>();
                    Cursor cursor = database.rawQuery(shortlist && digits.length() <= 6
                            ? "SELECT word, cost, reading FROM t9_shortlist WHERE d = ? ORDER BY ord LIMIT 15"
                            : "SELECT w.word, w.cost, w.key FROM t9 JOIN words w ON w.key = t9.key WHERE t9.d = ? ORDER BY w.cost LIMIT 15",
                            new String[]{digits});
                    try {
                        while (cursor.moveToNext()) {
                            String word = cursor.getString(0);
                            Integer cost = cursor.getInt(1);
                            words.add(new FieldKey(word, cost));
                            readings.add(cursor.getString(2));
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableUtils.closeFinally(cursor, e);
                        }
                    }
                    cursor.close();
                    cached = new CandidateResult(words, readings);
                }
                cache.put(digits, cached);
            }
            return (CandidateResult) cached;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int endOfWordCost(String token) {
        int length = token.length();
        int index = 0;
        if (length <= 2) {
            String withEnd = token.concat("$");
            long key = 0L;
            while (true) {
                Long gramKey;
                if (index < withEnd.length()) {
                    Long id = charToIndex(withEnd.charAt(index));
                    if (id != null) {
                        key = key << 15 | id;
                        index++;
                        continue;
                    }
                    gramKey = null;
                } else {
                    gramKey = key;
                }
                return MathUtils.roundToInt(queryGramCount(gramKey) / 1000.0);
            }
        }
        return 0;
    }

    public static final void recurseSegments(ArrayList results, List original, String input, int pos, List acc) {
        if (results.size() < 4 && acc.size() <= original.size()) {
            if (pos == input.length()) {
                if (acc.size() == original.size()) {
                    ArrayList accTexts = new ArrayList<>(CollectionSizes.sizeOrDefault(acc, 10));
                    Iterator iterator = acc.iterator();
                    while (iterator.hasNext()) {
                        accTexts.add(((SyllableSegment) iterator.next()).text);
                    }
                    ArrayList originalTexts = new ArrayList<>(CollectionSizes.sizeOrDefault(original, 10));
                    Iterator iterator1 = original.iterator();
                    while (iterator1.hasNext()) {
                        originalTexts.add(((SyllableSegment) iterator1.next()).text);
                    }
                    if (!accTexts.equals(originalTexts)) {
                        results.add(acc);
                        return;
                    }
                }
            } else {
                for (int len = Math.min(maxSyllableLength, input.length() - pos); len > 0; len--) {
                    int end = pos + len;
                    String sub = input.substring(pos, end);
                    if (syllables.contains(sub)) {
                        recurseSegments(results, original, input, end, CollectionOps.plusElement(acc, new SyllableSegment(sub, false)));
                    }
                }
            }
        }
    }

    // CJK characters map to 1..32766; '^' and '$' mark the start and the end of a sentence.
    public static Long charToIndex(char ch) {
        int index;
        if (ch != '$') {
            if (ch != '^') {
                index = ch - 19967;
            } else {
                index = INDEX_BOS;
            }
        } else {
            index = 32767;
        }
        if (1 <= index && index < 32768) {
            return (long) index;
        }
        return null;
    }

    public static int queryGramCount(Long key) {
        try {
            int count = 0;
            if (key == null) {
                return 0;
            }
            LruCache cache = gramCache;
            Object cached = cache.get(key);
            if (cached == null) {
                SQLiteDatabase database = db;
                if (database != null) {
                    Cursor cursor = database.rawQuery("SELECT v FROM gram WHERE k = ?", new String[]{key.toString()});
                    if (cursor != null) {
                        try {
                            if (cursor.moveToNext()) {
                                count = cursor.getInt(0);
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeFinally(cursor, e);
                            }
                        }
                        cursor.close();
                    }
                }
                cached = count;
                cache.put(key, cached);
            }
            return ((Number) cached).intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isSegmentable(String digits) {
        boolean[] reachable = new boolean[digits.length() + 1];
        int index = 0;
        reachable[0] = true;
        int length = digits.length();
        for (; index < length; index++) {
            if (reachable[index]) {
                int longest = Math.min(maxSyllableLength, digits.length() - index);
                if (1 <= longest) {
                    int span = 1;
                    while (true) {
                        Set digitSyllables = abbreviatedSyllables;
                        int end = index + span;
                        if (digitSyllables.contains(digits.substring(index, end))) {
                            reachable[end] = true;
                        }
                        if (span == longest) {
                            break;
                        }
                        span++;
                    }
                }
            }
        }
        return reachable[digits.length()];
    }

    public static ArrayList nameReadings(String key, boolean traditional) {
        Iterable entries = (List) readingsByKey.get(key);
        if (entries == null) {
            entries = EmptyItems.INSTANCE;
        }
        ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
        for (ReadingEntry entry : (Iterable<ReadingEntry>) entries) {
            result.add(traditional ? entry.traditional : entry.simplified);
        }
        return result;
    }

    public static final String matchSentence(String tokens, String sentence, LinkedHashSet visited, PinyinTrie trie,
            TrieData cursor, int readingPos, int matchPos) {
        if (readingPos == tokens.length()) {
            if (matchPos == sentence.length()) {
                return "";
            }
        } else if (matchPos < sentence.length()) {
            Integer readingKey = readingPos;
            Integer matchKey = matchPos;
            if (!visited.contains(new FieldKey(readingKey, matchKey))) {
                int maxEnd = Math.min(tokens.length(), readingPos + 15);
                for (int end = maxEnd; end >= readingPos + 1; end--) {
                    CandidateResult candidates;
                    if (trie != null) {
                        int[][] nodeCache = cursor.rows;
                        int[] node = nodeCache[readingPos];
                        if (node == null) {
                            node = (int[]) cursor.rowLoader.invoke(readingPos);
                            nodeCache[readingPos] = node;
                        }
                        candidates = readTrieNode(trie, node[end - readingPos]);
                    } else {
                        candidates = lookupShortlist(tokens.substring(readingPos, end), true);
                    }
                    int len = candidates.candidates.size();
                    for (int idx = 0; idx < len; idx++) {
                        String word = (String) ((FieldKey) candidates.candidates.get(idx)).first;
                        if (sentence.startsWith(word, matchPos)) {
                            String sub = matchSentence(tokens, sentence, visited, trie, cursor, end, word.length() + matchPos);
                            if (sub != null) {
                                String pron = (String) candidates.readings.get(idx);
                                if (sub.length() == 0) {
                                    return pron;
                                }
                                return pron + " " + sub;
                            }
                        }
                    }
                }
                Integer failedReading = readingPos;
                Integer failedMatch = matchPos;
                visited.add(new FieldKey(failedReading, failedMatch));
            }
        }
        return null;
    }

    public static SQLiteDatabase openDatabase(Context context) throws PackageManager.NameNotFoundException, IOException {
        try {
            AssetManager assetManager = context.getAssets();
            assets = assetManager;
            File file = new File(context.getNoBackupFilesDir(), "pinyin.sqlite");
            File versionFile = new File(context.getNoBackupFilesDir(), "pinyin.sqlite.version");
            String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
            copied: {
                if (!file.exists() || !versionFile.exists() || !FileUtils.readText(versionFile).equals(version)) {
                    File tempFile = new File(TextUtil.concat(file.getPath(), ".tmp"));
                    InputStream input = context.getAssets().open("pinyin.sqlite");
                    Throwable error;
                    failed: {
                        FileOutputStream output;
                        try {
                            output = new FileOutputStream(tempFile);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        try {
                            CloseableUtils.copyTo(input, output);
                        } catch (Throwable e1) {
                            try {
                                throw e1;
                            } catch (Throwable e2) {
                                try {
                                    CloseableUtils.closeFinally(output, e1);
                                    throw e2;
                                } catch (Throwable e3) {
                                    error = e3;
                                    break failed;
                                }
                            }
                        }
                        try {
                            output.close();
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        input.close();
                        if (tempFile.renameTo(file)) {
                            FileUtils.writeText(versionFile, version);
                            break copied;
                        }
                        Checks.fail("Check failed.");
                        return null;
                    }
                    try {
                        throw error;
                    } finally {
                        CloseableUtils.closeFinally(input, error);
                    }
                }
            }
            SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            HashSet syllableSet = new HashSet<>();
            Cursor cursor = database.rawQuery("SELECT s FROM syllables", null);
            try {
                while (cursor.moveToNext()) {
                    syllableSet.add(cursor.getString(0));
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableUtils.closeFinally(cursor, e);
                }
            }
            cursor.close();
            syllables = syllableSet;
            HashSet prefixes = new HashSet<>();
            for (String syllable : (HashSet<String>) syllableSet) {
                StepRange range = new StepRange(1, syllable.length(), 1);
                ArrayList syllablePrefixes = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (((IntStepIterator) iterator).hasNextValue) {
                    syllablePrefixes.add(syllable.substring(0, ((IntStepIterator) iterator).nextInt()));
                }
                CollectionOps.addAll(prefixes, syllablePrefixes);
            }
            partialSyllables = prefixes;
            HashSet digitSpellings = new HashSet<>();
            for (String syllable : (HashSet<String>) syllableSet) {
                digitSpellings.add(toKeypadDigits(syllable));
            }
            abbreviatedSyllables = digitSpellings;
            Iterator iterator = syllableSet.iterator();
            if (iterator.hasNext()) {
                int length = ((String) iterator.next()).length();
                while (iterator.hasNext()) {
                    int nextLength = ((String) iterator.next()).length();
                    if (length < nextLength) {
                        length = nextLength;
                    }
                }
                maxSyllableLength = length;
                HashMap map = new HashMap<>();
                Cursor readingCursor = database.rawQuery("SELECT word, traditional, key FROM name_readings ORDER BY rowid",
                        null);
                try {
                    while (readingCursor.moveToNext()) {
                        String[] keys = new String[2];
                        String rawKey = readingCursor.getString(2);
                        String key = keys[0] = StringOps2.replace(rawKey, " ", "");
                        ReadingEntry entry = new ReadingEntry(Objects.requireNonNull(readingCursor.getString(0)),
                                Objects.requireNonNull(readingCursor.getString(1)));
                        keys[1] = toKeypadDigits(key);
                        for (String lookupKey : (List<String>) ArrayUtils.asList(keys)) {
                            Object bucket = map.get(lookupKey);
                            if (bucket == null) {
                                bucket = new ArrayList<>();
                                map.put(lookupKey, bucket);
                            }
                            ((List) bucket).add(entry);
                        }
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(readingCursor, e);
                    }
                }
                readingCursor.close();
                readingsByKey = map;
                return database;
            }
            Checks.noSuchElement();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static List rescoreCandidates(List candidates, NeuralLM$Int8 model, String context, Integer limit, Action action) {
        ArrayList scored = new ArrayList<>();
        double contextScore;
        if (context.length() == 0) {
            contextScore = 0.0;
        } else {
            ScoreResult state = model.prefixState(context, null);
            if (state == null) {
                Checks.fail("Required value was null.");
                return null;
            }
            contextScore = state.score;
        }
        Iterator iterator = candidates.iterator();
        while (true) {
            if (iterator.hasNext()) {
                FieldKey candidate = (FieldKey) iterator.next();
                String word = (String) candidate.first;
                int cost = ((Number) candidate.second).intValue();
                if ((Boolean) action.invoke()) {
                    double costScore = -cost / 10.0;
                    if (limit == null) {
                        Number number = model.scoreText(new StringBuilder(context).append(word).toString(), null);
                        if (number != null) {
                            Double score = (number.doubleValue() - contextScore) * 0.5 + costScore;
                            scored.add(new FieldKey(word, score));
                            continue;
                        }
                        Checks.fail("Required value was null.");
                        return null;
                    }
                    double floor = scored.size() == limit.intValue()
                            ? ((Number) ((FieldKey) CollectionOps.last(scored)).second).doubleValue()
                            : Double.NEGATIVE_INFINITY;
                    Double lmScore = model.scoreText(TextUtil.concat(context, word),
                            new ScoreAdjuster(action, costScore, contextScore, floor));
                    if (lmScore != null) {
                        double score = (lmScore - contextScore) * 0.5 + costScore;
                        int size = scored.size();
                        int position = 0;
                        int index = 0;
                        while (true) {
                            if (index >= size) {
                                position = -1;
                                break;
                            }
                            Object existing = scored.get(index);
                            index++;
                            if (((Number) ((FieldKey) existing).second).doubleValue() < score) {
                                break;
                            }
                            position++;
                        }
                        if (position == -1) {
                            position = scored.size();
                        }
                        Double boxedScore = score;
                        scored.add(position, new FieldKey(word, boxedScore));
                        if (scored.size() > limit.intValue()) {
                            scored.remove(limit.intValue());
                        }
                    }
                    continue;
                }
            } else if ((Boolean) action.invoke()) {
                if (limit == null) {
                    return CollectionOps.sortedWith(scored, new CandidateScorer((byte) 20));
                }
                return scored;
            }
            return EmptyItems.INSTANCE;
        }
    }

    public static List searchCandidates(String searchTerm, boolean isT9Mode, NeuralLM$Int8 model, String prevToken,
            boolean limitedSearch, Action shouldContinue, int mask) {
        PinyinCandidateSearch search = INSTANCE;
        int useSegmentation = (mask & 0x10) != 0 ? 1 : 0;
        boolean passAction = (mask & 0x20) != 0 ? false : limitedSearch;
        int rescoreDepth = (mask & 0x400) != 0 ? 0 : 1;
        List segments;
        if (useSegmentation != 0 && !isT9Mode && db != null) {
            segments = segmentReading(searchTerm);
        } else {
            segments = EmptyItems.INSTANCE;
        }
        int fuzzyShort;
        if (segments != null && segments.isEmpty()) {
            fuzzyShort = 0;
        } else {
            Iterator iterator = segments.iterator();
            fuzzyShort = 0;
            while (iterator.hasNext()) {
                SyllableSegment segment = (SyllableSegment) iterator.next();
                if (segment.initialOnly && segment.text.length() <= 2 && ++fuzzyShort < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        Integer noLimit = null;
        List raw;
        if (fuzzyShort >= 2) {
            Iterable ranked = search.rankCandidates(segments, 24, prevToken, true, shouldContinue);
            ArrayList pairs = new ArrayList<>(CollectionSizes.sizeOrDefault(ranked, 10));
            raw = pairs;
            for (ScoredWord scoredWord : (Iterable<ScoredWord>) ranked) {
                String word = scoredWord.word;
                Integer score = scoredWord.score;
                pairs.add(new FieldKey(word, score));
            }
        } else {
            raw = isT9Mode
                    ? search.searchByDigits(searchTerm, "indexed-recall".equals("indexed-wide") ? 32 : 20, prevToken,
                    !passAction ? null : shouldContinue, false, "indexed-recall")
                    : lookupCandidates(searchTerm, isT9Mode, 20, prevToken, "indexed-recall", 32);
        }
        return rescoreCandidates(raw, model, prevToken,
                rescoreDepth != 0 && isT9Mode && ("indexed-recall".equals("indexed-top") || "indexed-recall".equals("indexed-wide")
                || StringOps2.startsWith("indexed-recall", "indexed-recall", false)) ? Integer.valueOf(3) : noLimit, shouldContinue);
    }

    public static Object readAsset(String name, BytesParser parser) {
        Object fallback = null;
        Object result;
        done: {
            Throwable error;
            failed: {
                InputStream stream;
                try {
                    AssetManager assetManager = assets;
                    if (assetManager == null) {
                        Checks.throwUninitialized("assets");
                        throw null;
                    }
                    stream = assetManager.open(name);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                try {
                    result = parser.parse(CloseableUtils.readBytes(stream));
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } catch (Throwable e2) {
                        try {
                            CloseableUtils.closeFinally(stream, e1);
                            throw e2;
                        } catch (Throwable e3) {
                            error = e3;
                            break failed;
                        }
                    }
                }
                try {
                    stream.close();
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            result = new FailedResult(error);
        }
        Throwable error = ResultUtil.exceptionOf(result);
        if (error != null) {
            Log.w("KeyboardSentences", "Search asset unavailable: ".concat(name), error);
        }
        return !(result instanceof FailedResult) ? result : fallback;
    }

    public static List lookupCandidates(String input, boolean t9, int count, String context, String mode, int mask) {
        PinyinCandidateSearch search = INSTANCE;
        String searchMode = (mask & 0x10) != 0 ? "indexed-recall" : mode;
        EmptyItems empty = EmptyItems.INSTANCE;
        if (db != null && input.length() != 0) {
            if (t9) {
                return search.searchByDigits(input, count, context, null, false, searchMode);
            }
            List segments = segmentReading(input);
            if (segments.size() >= 2 || context.length() != 0) {
                Iterable ranked = search.rankCandidates(segments, count, context, false, null);
                ArrayList pairs = new ArrayList<>(CollectionSizes.sizeOrDefault(ranked, 10));
                for (ScoredWord scoredWord : (Iterable<ScoredWord>) ranked) {
                    String word = scoredWord.word;
                    Integer score = scoredWord.score;
                    pairs.add(new FieldKey(word, score));
                }
                return pairs;
            }
        }
        return empty;
    }

    // Splits each apostrophe-separated part into full or partial syllables at the lowest cost.
    public static List segmentReading(String input) {
        HashMap cache = segmentationCache;
        Object cached = cache.get(input);
        if (cached == null) {
            if (cache.size() > SEGMENTATION_CACHE_LIMIT) {
                cache.clear();
            }
            EmptyItems empty = EmptyItems.INSTANCE;
            cached = empty;
            List segmentations = ArrayUtils.singletonList(cached);
            Iterator parts = StringOps.split(input, new char[]{'\''}).iterator();
            while (true) {
                if (parts.hasNext()) {
                    String branch = (String) parts.next();
                    if (branch.length() == 0) {
                        continue;
                    }
                    int len = branch.length();
                    int size = len + 1;
                    int[] costs = new int[size];
                    for (int index = 0; index < size; index++) {
                        costs[index] = Integer.MAX_VALUE;
                    }
                    int[] previous = new int[size];
                    for (int index = 0; index < size; index++) {
                        previous[index] = -1;
                    }
                    boolean[] exactAt = new boolean[size];
                    costs[0] = 0;
                    for (int start = 0; start < len; start++) {
                        if (costs[start] != Integer.MAX_VALUE) {
                            int longest = Math.min(maxSyllableLength, len - start);
                            if (1 <= longest) {
                                int span = 1;
                                while (true) {
                                    int end = start + span;
                                    String sub = branch.substring(start, end);
                                    boolean exact = syllables.contains(sub);
                                    if (exact || partialSyllables.contains(sub)) {
                                        int cost = costs[start] + (exact ? SYLLABLE_PENALTY : PARTIAL_PENALTY);
                                        if (cost < costs[end]) {
                                            costs[end] = cost;
                                            previous[end] = start;
                                            exactAt[end] = exact;
                                        }
                                    }
                                    if (span == longest) {
                                        break;
                                    }
                                    span++;
                                }
                            }
                        }
                    }
                    List best;
                    if (costs[len] == Integer.MAX_VALUE) {
                        best = null;
                    } else {
                        ArrayList backtrack = new ArrayList<>();
                        for (; len > 0; len = previous[len]) {
                            backtrack.add(new SyllableSegment(branch.substring(previous[len], len), !exactAt[len]));
                        }
                        best = CollectionOps.reversed(backtrack);
                    }
                    if (best != null) {
                        List options = ArrayUtils.singletonList(best);
                        Object alternatives;
                        alternativesFound: {
                            if (best.size() >= 2) {
                                allExact: {
                                    if (!best.isEmpty()) {
                                        Iterator segmentIterator = best.iterator();
                                        do {
                                            if (!segmentIterator.hasNext()) {
                                                break allExact;
                                            }
                                        } while (!((SyllableSegment) segmentIterator.next()).initialOnly);
                                        alternatives = cached;
                                        break alternativesFound;
                                    }
                                }
                                ArrayList found = new ArrayList<>();
                                alternatives = found;
                                recurseSegments(found, best, branch, 0, empty);
                            } else {
                                alternatives = cached;
                            }
                        }
                        ArrayList combined = CollectionOps.plus(options, (Iterable) alternatives);
                        ArrayList expanded = new ArrayList<>();
                        for (List prefix : (List<List>) segmentations) {
                            ArrayList withBranch = new ArrayList<>(CollectionSizes.sizeOrDefault(combined, 10));
                            int count = combined.size();
                            int index = 0;
                            while (index < count) {
                                Object option = combined.get(index);
                                index++;
                                withBranch.add(CollectionOps.plus(prefix, (List) option));
                            }
                            CollectionOps.addAll(expanded, withBranch);
                        }
                        segmentations = CollectionOps.take(expanded, 8);
                        continue;
                    }
                } else if (segmentations.size() == 1) {
                    cached = (List) segmentations.get(0);
                } else {
                    Iterator options = segmentations.iterator();
                    Object bestOption;
                    if (!options.hasNext()) {
                        bestOption = null;
                    } else {
                        bestOption = options.next();
                        if (options.hasNext()) {
                            List first = (List) bestOption;
                            PinyinCandidateSearch search = INSTANCE;
                            ScoredWord top = (ScoredWord) CollectionOps.firstOrNull(search.rankCandidates(first, 1, "", false, null));
                            int minValue = top != null ? top.score : Integer.MAX_VALUE;
                            do {
                                Object option = options.next();
                                ScoredWord optionTop = (ScoredWord) CollectionOps.firstOrNull(
                                        search.rankCandidates((List) option, 1, "", false, null));
                                int value;
                                if (optionTop != null) {
                                    value = optionTop.score;
                                } else {
                                    value = Integer.MAX_VALUE;
                                }
                                if (minValue > value) {
                                    bestOption = option;
                                    minValue = value;
                                }
                            } while (options.hasNext());
                        }
                    }
                    List chosen = (List) bestOption;
                    if (chosen == null) {
                        cached = (List) segmentations.get(0);
                    } else {
                        cached = chosen;
                    }
                }
                cache.put(input, cached);
                break;
            }
        }
        return (List) cached;
    }

    public static final int sumCharCosts(ArrayList charCosts, String text, int offset) {
        int len = text.length();
        int sum = 0;
        for (int index = 0; index < len; index++) {
            byte[] row = (byte[]) charCosts.get(offset + index);
            int idx = text.charAt(index) - 19968;
            sum += idx >= 0 && idx < row.length ? row[idx] : (byte) 100;
        }
        return sum;
    }

    public static String toKeypadDigits(String text) {
        int length = text.length();
        char[] digits = new char[length];
        for (int index = 0; index < length; index++) {
            Character ch = text.charAt(index);
            Character digit = (Character) keypadDigitMap.get(ch);
            digits[index] = digit != null ? digit.charValue() : text.charAt(index);
        }
        return new String(digits);
    }

    // Node layout: entry count, then per entry word length, reading length, cost, word bytes and reading bytes.
    public static CandidateResult readTrieNode(PinyinTrie trie, int target) {
        if (target < 0) {
            return emptyResult;
        }
        Integer cacheKey = target;
        LruCache cache = trieNodeCache;
        Object cached = cache.get(cacheKey);
        if (cached == null) {
            int start = trie.offset + target;
            byte[] bytes = trie.bytes;
            int offset = start + 1;
            int count = bytes[start] & 0xff;
            ArrayList entries = new ArrayList<>(count);
            int readingIndex = 0;
            for (int entryIndex = 0; entryIndex < count; entryIndex++) {
                int wordLen = bytes[offset] & 0xff;
                int readLen = bytes[offset + 1] & 0xff;
                int cost = trie.buffer.getShort(offset + 2) & 0xffff;
                offset += 4;
                String word = new String(bytes, offset, wordLen, Charsets.DEFAULT);
                int readingStart = offset + wordLen;
                String reading = new String(bytes, readingStart, readLen, Charsets.US_ASCII);
                offset = readingStart + readLen;
                entries.add(new TrieEntry(cost, word, reading));
            }
            ArrayList words = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
            int size = entries.size();
            int wordIndex = 0;
            while (wordIndex < size) {
                Object element = entries.get(wordIndex);
                wordIndex++;
                TrieEntry entry = (TrieEntry) element;
                String word = entry.word;
                Integer cost = entry.cost;
                words.add(new FieldKey(word, cost));
            }
            ArrayList readings = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
            int readingCount = entries.size();
            while (readingIndex < readingCount) {
                Object element = entries.get(readingIndex);
                readingIndex++;
                readings.add(((TrieEntry) element).reading);
            }
            CandidateResult result = new CandidateResult(words, readings);
            cache.put(cacheKey, result);
            cached = result;
        }
        return (CandidateResult) cached;
    }

    public final List rankCandidates(List segments, int limit, String context, boolean abbreviated, Action action) {
        ArrayList tokens = new ArrayList<>(CollectionSizes.sizeOrDefault(segments, 10));
        for (SyllableSegment segment : (List<SyllableSegment>) segments) {
            boolean fuzzy = segment.initialOnly;
            String text = segment.text;
            if (fuzzy) {
                text = text.concat("*");
            }
            tokens.add(text);
        }
        if (abbreviated) {
            int modelState = AbbreviationModel.DEFAULT_INDEX;
        }
        ArrayList charCosts = new ArrayList<>(CollectionSizes.sizeOrDefault(EmptyItems.INSTANCE, 10));
        List results = searchBeam(this, tokens, MAX_SEGMENTS, limit, context, abbreviated, action, null, null, null,
                new WordSegmentTask(segments, charCosts, abbreviated), 1984);
        if (!charCosts.isEmpty() && (action == null || (Boolean) action.invoke())) {
            Iterable plain = rankCandidates(segments, FINAL_CANDIDATE_POOL, context, false, null);
            int capacity = MapCapacity.mapCapacity(CollectionSizes.sizeOrDefault(plain, 10));
            int mapCapacity = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(mapCapacity);
            for (ScoredWord scoredWord : (Iterable<ScoredWord>) plain) {
                map.put(scoredWord.word, scoredWord.score);
            }
            LinkedHashMap merged = new LinkedHashMap<>(map);
            for (ScoredWord scoredWord : (List<ScoredWord>) results) {
                String word = scoredWord.word;
                int cost = scoredWord.score - sumCharCosts(charCosts, word, 0);
                Integer existing = (Integer) merged.get(word);
                merged.put(word, Math.min(existing != null ? existing.intValue() : Integer.MAX_VALUE, cost));
            }
            ArrayList ranked = new ArrayList<>(merged.size());
            for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                ranked.add(new ScoredWord((String) entry.getKey(), ((Number) entry.getValue()).intValue()));
            }
            return CollectionOps.sortedWith(ranked, new ChainComparator(new SortKeyFunction((byte) 22), new SortKeyFunction((byte) 24)));
        }
        return results;
    }

    public final List searchByDigits(String digits, int limit, String context, Action action, boolean rescore, String mode) {
        if (digits.length() >= 2) {
            for (int index = 0; index < digits.length(); index++) {
                char charAt = digits.charAt(index);
                if ('2' > charAt || charAt >= ':') {
                    return EmptyItems.INSTANCE;
                }
            }
            if (isSegmentable(digits)) {
                BigramModel preparedLm = null;
                DispatchLambda route;
                if (rescore) {
                    HashMap scores = new HashMap<>();
                    HashMap cache = new HashMap<>();
                    route = new DispatchLambda(cache, scores, digits, (byte) 10);
                } else {
                    route = null;
                }
                int groupLength = route != null ? 10 : 1;
                StepRange starts = new StepRange(0, digits.length() - 1, 1);
                ArrayList segments = new ArrayList<>(CollectionSizes.sizeOrDefault(starts, 10));
                Iterator iterator = starts.iterator();
                while (((IntStepIterator) iterator).hasNextValue) {
                    int start = ((IntStepIterator) iterator).nextInt();
                    segments.add(digits.substring(start, Math.min(digits.length(), start + groupLength)));
                }
                PinyinTrie trieData;
                if (mode.equals("trie")) {
                    trieData = (PinyinTrie) trieLazy.getValue();
                } else {
                    trieData = null;
                }
                TrieData trieCursor = trieData != null ? new TrieData(digits, trieData) : null;
                if (mode.equals("word-bigram")) {
                    preparedLm = (BigramModel) bigramModelLazy.getValue();
                } else if (mode.equals("word-trigram")) {
                    preparedLm = (BigramModel) trigramModelLazy.getValue();
                }
                Iterable searchBeamResults = searchBeam(this, segments, 15, limit, context, false, action, route, mode, preparedLm,
                        new ComposeLambda(trieCursor, digits, trieData, mode, (byte) 5), 16);
                ArrayList pairs = new ArrayList<>(CollectionSizes.sizeOrDefault(searchBeamResults, 10));
                for (ScoredWord scoredWord : (Iterable<ScoredWord>) searchBeamResults) {
                    String word = scoredWord.word;
                    Integer score = scoredWord.score;
                    pairs.add(new FieldKey(word, score));
                }
                return pairs;
            }
        }
        return EmptyItems.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
