package com.selvoto.keyboard.ime;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import com.selvoto.keyboard.rime.Rime;
import com.selvoto.keyboard.rime.RimeState;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import unnamed.ArrayUtils;
import unnamed.BinaryOperation;
import unnamed.Candidate;
import unnamed.CandidateComparator;
import unnamed.CandidateEntry;
import unnamed.CandidateHandler;
import unnamed.CandidateSource;
import unnamed.CandidateUpdate;
import unnamed.CandidateWord;
import unnamed.CharSequenceOps;
import unnamed.CloseableOps;
import unnamed.CollectionOps;
import unnamed.CollectionSizes;
import unnamed.ComparatorWrapper;
import unnamed.ComposeState;
import unnamed.CompositeCallback;
import unnamed.Correction;
import unnamed.DateFormats;
import unnamed.EmojiDatabase;
import unnamed.EmptyListHolder;
import unnamed.Equality;
import unnamed.Failure;
import unnamed.GrowableList;
import unnamed.ImeCallbacks;
import unnamed.ImeSettings;
import unnamed.InputMode;
import unnamed.KeyNeighbors;
import unnamed.KeySelector;
import unnamed.LexiconEntry;
import unnamed.LexiconSource;
import unnamed.MethodReference;
import unnamed.ObjectHolder;
import unnamed.PinyinSyllables;
import unnamed.ShowCompositionAction;
import unnamed.SpellingFix;
import unnamed.SuggestionResult;
import unnamed.TextOps;
import unnamed.ValuePair;

public final class CachetImeService extends InputMethodService implements ImeCallbacks {
    /**
     * Holds the input and confirmed length that the cached candidates belong to.
     */
    public List cachedCandidateKey;
    public int candidateOffset;
    public String compositionContext;
    public SuggestionResult pendingSuggestion;
    public boolean hasPendingSuggestion;
    /**
     * volatile, so a value written on another thread is seen here without locking.
     */
    public volatile String currentLanguageTag;
    public String lastPrediction;
    public Integer manualHighlightIndex;
    public ArrayList candidateBuffer;
    public Integer candidateIndex;
    public int candidateRevision;
    public InputMode inputMode;
    public final StringBuilder commitBuffer;
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final ArrayList cachedCandidates;
    public boolean cachedInputFlag;
    public List extraSuggestions;
    public Map pinyinOverrides;
    public String lastInput;

    /**
     * Builds the candidate bar for the current Rime state. The order of additions is the display
     * order, so moving a block moves its candidates. There are three paths: T9 digits, letter
     * input, and a plain Rime list for later pages.
     */
    public final void buildCandidates(RimeState state, String candidateForStatuses, Integer lastSelectedIndex) {
        ComposeState composing = ComposeState.COMPOSING;
        List noCandidates = EmptyListHolder.INSTANCE;
        ArrayList candidates = new ArrayList<>();
        ArrayList sources = new ArrayList<>();
        lastPrediction = null;
        String[] rimeCandidates = state.candidates;
        // Each candidate keeps its position in state.candidates through its handler.
        ArrayList rimePairs = new ArrayList<>(rimeCandidates.length);
        int position = 0;
        for (String text : rimeCandidates) {
            rimePairs.add(new ValuePair(text, new CandidateHandler(position)));
            position++;
        }
        Rime rime = Rime.INSTANCE;
        List cacheKey = ArrayUtils.asList(new Object[]{rime.getInput(), state.confirmedLength});
        // The key leaves out the page number, so paging through the same input keeps
        // cachedCandidates. A new input or confirmed length resets the offset, the cache and the
        // last-page flag.
        if (!cacheKey.equals(cachedCandidateKey)) {
            cachedCandidateKey = cacheKey;
            candidateOffset = state.candidates.length;
            cachedCandidates.clear();
            cachedInputFlag = state.isLastPage;
        }
        // The enriched lists are built only for the first page of an unconfirmed composition, and
        // only while EmojiDatabase is open. Every other case falls through to the plain Rime list
        // at the end.
        if (state.pageNumber == 0 && state.confirmedLength == 0) {
            if (EmojiDatabase.isOpen()) {
                if (isT9Enabled()) {
                    String rawInput = rime.getInput();
                    String input;
                    if (rawInput == null) {
                        input = "";
                    } else {
                        input = rawInput;
                    }

                    // English words whose T9 digit sequence matches the typed digits
                    boolean allDigits = input.length() >= 3;
                    for (int i = 0; allDigits && i < input.length(); i++) {
                        char ch = input.charAt(i);
                        // Only '2' to '9' count, since ':' is the character after '9'. Any other
                        // character, including '0' or '1', skips the English lookup, and so does
                        // input shorter than three.
                        if ('2' > ch || ch >= ':') {
                            allDigits = false;
                        }
                    }
                    List englishMatches;
                    if (allDigits) {
                        List exactMatches = noCandidates;
                        String[] exactArgs = {input};
                        SQLiteDatabase database = EmojiDatabase.database;
                        if (database != null) {
                            Object queryResult;
                            try {
                                Cursor cursor = database.rawQuery("SELECT w, f FROM english_t9 WHERE t9 = ? ORDER BY f DESC LIMIT 3",
                                        exactArgs);
                                try {
                                    GrowableList builder = ArrayUtils.newListBuilder();
                                    while (cursor.moveToNext()) {
                                        String word = cursor.getString(0);
                                        // An exact match gets 40 added to its frequency, so
                                        // frequency 90 gives 130. The third argument is true here
                                        // and false for prefix matches.
                                        builder.add(new CandidateEntry(cursor.getInt(1) + 40, word, true));
                                    }
                                    queryResult = ArrayUtils.build(builder);
                                } catch (Throwable e) {
                                    CloseableOps.closeFinally(cursor, e);
                                    throw e;
                                }
                                cursor.close();
                            } catch (Throwable e) {
                                queryResult = new Failure(e);
                            }
                            exactMatches = (List) (queryResult instanceof Failure ? noCandidates : queryResult);
                        }
                        List prefixMatches = noCandidates;
                        // Range bounds: ':' sorts right after '9', so t9 > input AND t9 < input +
                        // ':' selects codes that start with the typed digits and are strictly
                        // longer. For input 43 this matches 435 and 4356, but not 43 or 44. The
                        // third value caps the extra length at four digits.
                        String[] rangeArgs = {input, input.concat(":"), String.valueOf(input.length() + 4)};
                        SQLiteDatabase database2 = EmojiDatabase.database;
                        if (database2 != null) {
                            Object queryResult;
                            try {
                                // Android binds rawQuery arguments as text, so the length bound is
                                // cast to INTEGER to make the comparison with length(t9) numeric.
                                Cursor cursor = database2.rawQuery("SELECT w, f, length(t9) FROM english_t9 WHERE t9 > ? AND t9 < ? AND length(t9) <= CAST(? AS INTEGER) ORDER BY f DESC LIMIT 60",
                                        rangeArgs);
                                try {
                                    GrowableList builder = ArrayUtils.newListBuilder();
                                    while (cursor.moveToNext()) {
                                        String word = cursor.getString(0);
                                        // A prefix match loses 10, plus 6 for each extra digit.
                                        // Frequency 100 with input 43 and code 4356 gives 100 - 10
                                        // - 2 * 6 = 78.
                                        int weight = cursor.getInt(1) - 10
                                                - (cursor.getInt(2) - input.length()) * 6;
                                        builder.add(new CandidateEntry(weight, word, false));
                                    }
                                    queryResult = ArrayUtils.build(builder);
                                } catch (Throwable e) {
                                    CloseableOps.closeFinally(cursor, e);
                                    throw e;
                                }
                                cursor.close();
                            } catch (Throwable e) {
                                queryResult = new Failure(e);
                            }
                            prefixMatches = (List) (queryResult instanceof Failure ? noCandidates : queryResult);
                        }
                        Iterable ranked = CollectionOps.sortedWith(CollectionOps.plus(exactMatches, prefixMatches),
                                new CandidateComparator((byte) 13));
                        // Dedupes by word after sorting, so the copy the comparator puts first
                        // wins. A word found both exactly and by prefix appears once.
                        HashSet seenWords = new HashSet<>();
                        ArrayList distinctMatches = new ArrayList<>();
                        for (Object item : ranked) {
                            if (seenWords.add(((CandidateEntry) item).word)) {
                                distinctMatches.add(item);
                            }
                        }
                        // At most three English matches go on. A failed or empty lookup gives
                        // none.
                        englishMatches = CollectionOps.take(distinctMatches, 3);
                    } else {
                        englishMatches = noCandidates;
                    }

                    // Marks which prefixes of the input split into whole pinyin syllables
                    boolean[] segmentable = new boolean[input.length() + 1];
                    // segmentable[i] is true when the first i characters split fully into keys of
                    // PinyinSyllables.syllables. The empty prefix always does. There is one slot
                    // per prefix, so empty input still has index 0.
                    segmentable[0] = true;
                    for (int start = 0; start < input.length(); start++) {
                        if (segmentable[start]) {
                            // Only prefixes already reachable are extended. Lengths are capped by
                            // both the longest key and the remaining input.
                            int maxLength = Math.min(PinyinSyllables.maxSyllableLength, input.length() - start);
                            for (int length = 1; length <= maxLength; length++) {
                                if (PinyinSyllables.syllables.containsKey(input.substring(start, start + length))) {
                                    segmentable[start + length] = true;
                                }
                            }
                        }
                    }
                    boolean preferEnglish;
                    // English is preferred only when the input fails both syllable tests and the
                    // top English match weighs 110 or more. Empty input never prefers it, and
                    // neither does an empty match list.
                    if (input.length() <= 0 || !segmentable[input.length()]) {
                        if (!PinyinSyllables.isSegmentable(input, PinyinSyllables.syllables.keySet(),
                                PinyinSyllables.primaryOption)) {
                            CandidateEntry top = (CandidateEntry) CollectionOps.firstOrNull(englishMatches);
                            preferEnglish = (top != null ? top.weight : 0) >= 110;
                        } else {
                            preferEnglish = false;
                        }
                    } else {
                        preferEnglish = false;
                    }

                    ArrayList englishWords;
                    // When English is preferred, this keeps up to two matches of weight 110 or
                    // more. The top match already passed that bar, so the list is never empty and
                    // CollectionOps.first below always has an element.
                    if (preferEnglish) {
                        ArrayList strong = new ArrayList<>();
                        for (Object item : englishMatches) {
                            if (((CandidateEntry) item).weight >= 110) {
                                strong.add(item);
                            }
                        }
                        Iterable top = CollectionOps.take(strong, 2);
                        englishWords = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                        for (CandidateEntry entry : (Iterable<CandidateEntry>) top) {
                            englishWords.add(entry.word);
                        }
                    } else {
                        // Otherwise this keeps at most one match, and only one that carries the
                        // english flag and weighs 130 or more.
                        ArrayList strong = new ArrayList<>();
                        for (Object item : englishMatches) {
                            CandidateEntry entry = (CandidateEntry) item;
                            if (entry.english && entry.weight >= 130) {
                                strong.add(item);
                            }
                        }
                        Iterable top = CollectionOps.take(strong, 1);
                        englishWords = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                        for (CandidateEntry entry : (Iterable<CandidateEntry>) top) {
                            englishWords.add(entry.word);
                        }
                    }
                    // Preferred English words go ahead of every Rime candidate.
                    if (preferEnglish) {
                        for (Object item : englishWords) {
                            String word = (String) item;
                            addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                        }
                    }

                    ValuePair exactPair = findExactPair(rimePairs, TextOps.replace(input, "'", ""), true);
                    BinaryOperation onSuggestion;
                    // The composite callback is used only when an exact pair exists and its second
                    // value is null. Every other case uses the plain action.
                    if (exactPair != null && exactPair.second == null) {
                        String exactText = (String) exactPair.first;
                        ShowCompositionAction addAction = new ShowCompositionAction(candidates, this, sources, (byte) 0);
                        ObjectHolder holder = new ObjectHolder();
                        onSuggestion = new CompositeCallback(addAction, holder, exactText, (byte) 3);
                    } else {
                        onSuggestion = new ShowCompositionAction(candidates, this, sources, (byte) 1);
                    }
                    ValuePair firstPair = (ValuePair) CollectionOps.firstOrNull(rimePairs);
                    if (firstPair != null) {
                        String firstText = (String) firstPair.first;
                        CandidateHandler handler = (CandidateHandler) firstPair.second;
                        // The first Rime candidate is not added directly. It reaches the list
                        // through updateSuggestions and the chosen callback, ahead of its
                        // segments.
                        updateSuggestions(input, true, firstText, handler, onSuggestion);
                        for (String segment : (List<String>) segmentPinyin(firstText)) {
                            addCandidateIfAbsent(candidates, this, sources, segment, new CandidateWord(segment));
                        }
                    }
                    int index = 0;
                    for (Object item : CollectionOps.drop(rimePairs, 1)) {
                        ValuePair pair = (ValuePair) item;
                        String text = (String) pair.first;
                        CandidateHandler handler = (CandidateHandler) pair.second;
                        // index counts from the second Rime candidate, so index 1 places
                        // non-preferred English words before the third Rime candidate.
                        if (index == 1 && !preferEnglish) {
                            for (Object englishItem : englishWords) {
                                String word = (String) englishItem;
                                addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                            }
                        }
                        // index 2 falls just before the fourth Rime candidate. The alternative
                        // text goes ahead of the exact text.
                        if (index == 2 && exactPair != null) {
                            String alternative = (String) exactPair.second;
                            if (alternative != null) {
                                addCandidateIfAbsent(candidates, this, sources, alternative, new CandidateWord(alternative));
                                String exactText = (String) exactPair.first;
                                addCandidateIfAbsent(candidates, this, sources, exactText, new CandidateWord(exactText));
                            }
                        }
                        addCandidateIfAbsent(candidates, this, sources, text, handler);
                        index++;
                    }
                    // With two or fewer Rime candidates the loop never reaches index 1, so the
                    // English words are appended here instead. Exactly one of the two placements
                    // runs.
                    if (!preferEnglish && rimePairs.size() <= 2) {
                        for (Object item : englishWords) {
                            String word = (String) item;
                            addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                        }
                    }

                    Object firstSource = CollectionOps.firstOrNull(sources);
                    Candidate firstCandidate;
                    if (firstSource instanceof Candidate) {
                        firstCandidate = (Candidate) firstSource;
                    } else {
                        firstCandidate = null;
                    }
                    String firstCandidateText;
                    if (firstCandidate != null) {
                        firstCandidateText = firstCandidate.text;
                    } else {
                        firstCandidateText = null;
                    }
                    String displayText;
                    if (!preferEnglish) {
                        // The pinyin override replaces the status text only when nothing has been
                        // selected yet and the context's leading segment is exactly "9:" followed
                        // by the input. Any other case keeps candidateForStatuses.
                        if (lastSelectedIndex == null && firstCandidateText != null) {
                            String context = compositionContext;
                            if (Equality.areEqual(context != null ? CharSequenceOps.leadingSegment(context) : null,
                                    "9:".concat(input))) {
                                String override = (String) pinyinOverrides.get(firstCandidateText);
                                if (override != null) {
                                    displayText = override;
                                } else {
                                    displayText = candidateForStatuses;
                                }
                            } else {
                                displayText = candidateForStatuses;
                            }
                        } else {
                            displayText = candidateForStatuses;
                        }
                    } else {
                        displayText = (String) CollectionOps.first(englishWords);
                    }
                    updatePrediction(state, this, candidates, sources);
                    if (!preferEnglish) {
                        String context = compositionContext;
                        // Extra suggestions move to the top only for a context that begins with
                        // "9:", the input and "|". They never move when English is preferred.
                        if (context != null && TextOps.startsWith(context, "9:" + input + "|", false)
                                && !extraSuggestions.isEmpty()) {
                            insertTopCandidates(candidates, sources, extraSuggestions);
                        }
                    }
                    // This branch runs only on page 0, so there is never a previous page, and the
                    // highlight starts at 0.
                    Boolean hasPreviousPage = Boolean.FALSE;
                    Boolean hasNextPage = !state.isLastPage;
                    showCandidates(composing, new CandidateUpdate(displayText, candidates, 0, lastSelectedIndex,
                            hasPreviousPage, hasNextPage, null, cacheKey, 192), sources);
                    return;
                }

                String rawInput = rime.getInput();
                String input;
                if (rawInput == null) {
                    input = "";
                } else {
                    input = rawInput;
                }
                List phraseMatches;
                if (LexiconSource.loaded == null) {
                    phraseMatches = noCandidates;
                } else {
                    ArrayList matchingEntries = new ArrayList<>();
                    for (Object item : LexiconSource.entries()) {
                        if (((LexiconEntry) item).code.equals(input)) {
                            matchingEntries.add(item);
                        }
                    }
                    ArrayList texts = new ArrayList<>(CollectionSizes.sizeOrDefault(matchingEntries, 10));
                    for (Object item : matchingEntries) {
                        texts.add(((LexiconEntry) item).text);
                    }
                    phraseMatches = texts;
                }
                for (String phrase : (List<String>) phraseMatches) {
                    addCandidateIfAbsent(candidates, this, sources, phrase, new CandidateWord(phrase));
                }
                boolean syllableMatch;
                // In direct mode every input counts as a syllable match. That also forces
                // abbreviationMatch and leaves the English list empty.
                if (!ImeSettings.isDirectMode()) {
                    syllableMatch = input.length() > 0
                            && PinyinSyllables.matchSyllables(TextOps.replace(input, "'", "")) != null;
                } else {
                    syllableMatch = true;
                }
                boolean abbreviationMatch;
                // abbreviationMatch is true whenever syllableMatch is. Otherwise it tests a split
                // into PinyinSyllables.secondaryKeys.
                if (!syllableMatch) {
                    abbreviationMatch = PinyinSyllables.isSegmentable(TextOps.replace(input, "'", ""),
                            PinyinSyllables.secondaryKeys, PinyinSyllables.secondaryOption);
                } else {
                    abbreviationMatch = true;
                }

                // '{' follows 'z', so only lowercase ASCII letters count, and the input needs at
                // least two of them.
                boolean allLetters = input.length() >= 2;
                for (int i = 0; allLetters && i < input.length(); i++) {
                    char ch = input.charAt(i);
                    if ('a' > ch || ch >= '{') {
                        allLetters = false;
                    }
                }
                List englishWords;
                if (allLetters && !ImeSettings.isDirectMode()) {
                    CandidateEntry entry = (CandidateEntry) EmojiDatabase.lookupWords(ArrayUtils.singletonOf(input)).get(input);
                    // Thresholds tighten as the input looks more like pinyin. A syllable match
                    // keeps the word only at three or more letters with weight 120 or more. An
                    // abbreviation match keeps it at weight 150, or at 110 with three or more
                    // letters. Otherwise it is kept at any weight beyond three letters, or at 90
                    // or more.
                    if (syllableMatch) {
                        if (entry != null && (input.length() < 3 || entry.weight < 120)) {
                            entry = null;
                        }
                        englishWords = ArrayUtils.listOfNonNull(entry != null ? entry.word : null);
                    } else if (abbreviationMatch) {
                        if (entry != null) {
                            int weight = entry.weight;
                            if ((input.length() < 3 || weight < 110) && weight < 150) {
                                entry = null;
                            }
                        }
                        englishWords = ArrayUtils.listOfNonNull(entry != null ? entry.word : null);
                    } else {
                        if (entry == null || input.length() <= 3 && entry.weight < 90) {
                            entry = null;
                        }
                        List similarWords;
                        // For three or more letters, this adds up to two words from a prefix
                        // search of six. Each must differ from the input in lower case and weigh
                        // 110 or more.
                        if (input.length() >= 3) {
                            ArrayList similar = new ArrayList<>();
                            for (Object item : EmojiDatabase.searchPrefix(input, 6)) {
                                CandidateEntry candidate = (CandidateEntry) item;
                                String lower = candidate.word.toLowerCase(Locale.ROOT);
                                if (!lower.equals(input) && candidate.weight >= 110) {
                                    similar.add(item);
                                }
                            }
                            Iterable top = CollectionOps.take(similar, 2);
                            ArrayList words = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                            for (CandidateEntry candidate : (Iterable<CandidateEntry>) top) {
                                words.add(candidate.word);
                            }
                            similarWords = words;
                        } else {
                            similarWords = noCandidates;
                        }
                        englishWords = CollectionOps.plus(ArrayUtils.listOfNonNull(entry != null ? entry.word : null),
                                similarWords);
                    }
                } else {
                    englishWords = noCandidates;
                }
                // Words for input that is not pinyin go first. For pinyin-like input the same
                // words are placed later, among the Rime candidates.
                if (!abbreviationMatch) {
                    for (String word : (List<String>) englishWords) {
                        addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                    }
                }

                Number correctionScore = null;
                // Correction runs only when English words were not placed up front. That means the
                // input splits into syllables or abbreviations, or no English word qualified.
                if (ImeSettings.isCorrectionEnabled() && !ImeSettings.isDirectMode()
                        && (abbreviationMatch || englishWords.isEmpty())) {
                    queryCandidates(input, false);
                    String context;
                    // The context must start with "a:", the input and "|", and it only counts
                    // while no language tag is set.
                    boolean contextMatches = currentLanguageTag == null && (context = compositionContext) != null
                            && TextOps.startsWith(context, "a:" + input + "|", false);
                    if (contextMatches && hasPendingSuggestion) {
                        SuggestionResult pending = pendingSuggestion;
                        if (pending != null) {
                            ValuePair firstPair = (ValuePair) CollectionOps.firstOrNull(rimePairs);
                            // A pending suggestion reuses the first Rime candidate's handler when
                            // the texts match, so choosing it goes through Rime. Otherwise it
                            // becomes a plain word.
                            if (firstPair == null || !Equality.areEqual(firstPair.first, pending.text)) {
                                firstPair = null;
                            }
                            if (firstPair != null) {
                                addCandidateIfAbsent(candidates, this, sources, (String) firstPair.first,
                                        (CandidateSource) firstPair.second);
                            } else {
                                String pendingText = pending.text;
                                addCandidateIfAbsent(candidates, this, sources, pendingText, new CandidateWord(pendingText));
                            }
                            correctionScore = pending.score;
                        }
                    } else if ((contextMatches || currentLanguageTag == null) && !syllableMatch && englishWords.isEmpty()) {
                        ValuePair firstPair = (ValuePair) CollectionOps.firstOrNull(rimePairs);
                        String firstText;
                        if (firstPair != null) {
                            firstText = (String) firstPair.first;
                        } else {
                            firstText = null;
                        }
                        PinyinSyllables pinyinSyllables = PinyinSyllables.INSTANCE;
                        MethodReference isSyllable = new MethodReference(1, pinyinSyllables, PinyinSyllables.class,
                                "isSyllable", "isSyllable(Ljava/lang/String;)Z", 0, (byte) 1);
                        MethodReference isSyllablePrefix = new MethodReference(1, pinyinSyllables, PinyinSyllables.class,
                                "isSyllablePrefix", "isSyllablePrefix(Ljava/lang/String;)Z", 0, (byte) 2);

                        // Edits are tried only for four or more characters drawn from a to z and
                        // apostrophes. The input also needs one of "aeiouv", and
                        // SpellingFix.isPlausible must reject it.
                        boolean lettersOnly = input.length() >= 4;
                        for (int i = 0; lettersOnly && i < input.length(); i++) {
                            char ch = input.charAt(i);
                            if (('a' > ch || ch >= '{') && ch != '\'') {
                                lettersOnly = false;
                            }
                        }
                        boolean hasVowel = false;
                        if (lettersOnly) {
                            for (int i = 0; i < input.length(); i++) {
                                if (CharSequenceOps.containsChar("aeiouv", input.charAt(i))) {
                                    hasVowel = true;
                                    break;
                                }
                            }
                        }
                        // Spelling corrections: substitutions, deletions, swaps and insertions of single letters
                        List corrections;
                        if (hasVowel && !SpellingFix.isPlausible(input, isSyllable, isSyllablePrefix, true)) {
                            HashMap correctionMap = new HashMap<>();
                            // Costs are: a neighbouring key substituted 1, any other letter 3, a
                            // deletion 2, a swap with the next letter 1, an insertion 2.
                            // Apostrophes are never replaced, deleted or swapped. For five letters
                            // this tries 125 substitutions, 5 deletions, 4 swaps and 104
                            // insertions.
                            for (int pos = 0; pos < input.length(); pos++) {
                                char ch = input.charAt(pos);
                                if (ch != '\'') {
                                    Set neighbors = KeyNeighbors.neighborsOf(ch);
                                    for (char letter = 'a'; letter < '{'; letter++) {
                                        if (letter != ch) {
                                            String replaced = new StringBuilder(input.substring(0, pos)).append(letter)
                                                    .append(input.substring(pos + 1)).toString();
                                            int cost = neighbors.contains(Character.valueOf(letter)) ? 1 : 3;
                                            SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                                    replaced, cost, pos);
                                        }
                                    }
                                    int next = pos + 1;
                                    SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                            CharSequenceOps.removeRange(input, pos, next).toString(), 2, pos);
                                    if (next < input.length() && input.charAt(next) != '\'') {
                                        String swapped = new StringBuilder(input.substring(0, pos)).append(input.charAt(next))
                                                .append(ch).append(input.substring(pos + 2)).toString();
                                        SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                                swapped, 1, pos);
                                    }
                                }
                            }
                            // Insertions start at 1 and stop before the end, so no letter is added
                            // before the first character or after the last.
                            for (int pos = 1; pos < input.length(); pos++) {
                                for (char letter = 'a'; letter < '{'; letter++) {
                                    String inserted = new StringBuilder(input.substring(0, pos)).append(letter)
                                            .append(input.substring(pos)).toString();
                                    SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                            inserted, 2, pos);
                                }
                            }
                            Collection values = correctionMap.values();
                            ComparatorWrapper byCost = new ComparatorWrapper(new CandidateComparator((byte) 16), (byte) 4);
                            // Only the four best corrections by the wrapped comparator are
                            // converted, which limits the trips through the engine.
                            corrections = CollectionOps.take(
                                    CollectionOps.sortedWith(values, new ComparatorWrapper(byCost, (byte) 3)), 4);
                        } else {
                            corrections = noCandidates;
                        }

                        List resolved = noCandidates;
                        if (!corrections.isEmpty()) {
                            ArrayList converted = new ArrayList<>();
                            for (Correction correction : (List<Correction>) corrections) {
                                // Converts the correction by loading it into the same engine that
                                // holds the user's input. Only the top candidate is kept, and a
                                // correction with no candidate is dropped.
                                rime.setInput(correction.text);
                                RimeState correctedState = rime.getState();
                                ValuePair convertedPair;
                                if (correctedState != null) {
                                    String[] correctedCandidates = correctedState.candidates;
                                    String topCandidate;
                                    if (correctedCandidates.length == 0) {
                                        topCandidate = null;
                                    } else {
                                        topCandidate = correctedCandidates[0];
                                    }
                                    if (topCandidate != null) {
                                        convertedPair = new ValuePair(correction, topCandidate);
                                    } else {
                                        convertedPair = null;
                                    }
                                } else {
                                    convertedPair = null;
                                }
                                if (convertedPair != null) {
                                    converted.add(convertedPair);
                                }
                            }
                            // Each correction above was loaded into the shared Rime engine, so the
                            // typed input must be put back and its state read again before
                            // anything else asks the engine. Moving this line, or returning early
                            // inside the loop, would leave the engine holding a correction's text.
                            rime.setInput(input);
                            rime.getState();
                            boolean alreadyShown = false;
                            // If any correction converts to the text of the first Rime candidate,
                            // no corrections are added.
                            if (firstText != null && !converted.isEmpty()) {
                                for (Object item : converted) {
                                    if (Equality.areEqual(((ValuePair) item).second, firstText)) {
                                        alreadyShown = true;
                                        break;
                                    }
                                }
                            }
                            if (!alreadyShown) {
                                KeySelector selector = new KeySelector((byte) 8);
                                ArrayList others = new ArrayList<>();
                                for (Object item : converted) {
                                    if (!Equality.areEqual(((ValuePair) item).second, firstText)) {
                                        others.add(item);
                                    }
                                }
                                HashSet seenTexts = new HashSet<>();
                                ArrayList distinct = new ArrayList<>();
                                for (Object item : others) {
                                    if (seenTexts.add((String) ((ValuePair) item).second)) {
                                        distinct.add(item);
                                    }
                                }
                                // The remaining conversions are deduped by text, and at most two
                                // are added. The first one's score drives the highlight.
                                resolved = CollectionOps.take(
                                        CollectionOps.sortedWith(distinct, new ComparatorWrapper(selector, (byte) 0)), 2);
                            }
                        }
                        for (Object item : resolved) {
                            String text = (String) ((ValuePair) item).second;
                            addCandidateIfAbsent(candidates, this, sources, text, new CandidateWord(text));
                        }
                        ValuePair bestPair = (ValuePair) CollectionOps.firstOrNull(resolved);
                        if (bestPair != null) {
                            Correction best = (Correction) bestPair.first;
                            if (best != null) {
                                correctionScore = best.score;
                            }
                        }
                    }
                }
                Integer highlightIndex;
                // A highlight is computed only from a correction score, and a manual highlight
                // suppresses it.
                if (correctionScore != null) {
                    Integer computed = computeHighlightIndex(correctionScore.intValue(), candidateForStatuses, input);
                    highlightIndex = manualHighlightIndex != null ? null : computed;
                } else {
                    highlightIndex = null;
                }

                ValuePair exactPair = findExactPair(rimePairs, TextOps.replace(input, "'", ""), false);
                BinaryOperation onSuggestion;
                if (exactPair != null) {
                    String exactText = (String) exactPair.first;
                    ShowCompositionAction addAction = new ShowCompositionAction(candidates, this, sources, (byte) 2);
                    ObjectHolder holder = new ObjectHolder();
                    onSuggestion = new CompositeCallback(addAction, holder, exactText, (byte) 3);
                } else {
                    onSuggestion = new ShowCompositionAction(candidates, this, sources, (byte) 3);
                }
                ValuePair firstPair = (ValuePair) CollectionOps.firstOrNull(rimePairs);
                if (firstPair != null) {
                    String firstText = (String) firstPair.first;
                    CandidateHandler handler = (CandidateHandler) firstPair.second;
                    // Direct mode hands the first candidate straight to the callback and skips
                    // updateSuggestions.
                    if (ImeSettings.isDirectMode()) {
                        onSuggestion.apply(firstText, handler);
                    } else {
                        updateSuggestions(input, false, firstText, handler, onSuggestion);
                    }
                }

                // Date, time and weekday shortcuts
                Map dateFormatTable = DateFormats.table;
                Calendar now = Calendar.getInstance();
                boolean traditional = ImeSettings.isTraditional();
                int year = now.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so March reads 2 and shows as 3.
                int month = now.get(Calendar.MONTH) + 1;
                int day = now.get(Calendar.DAY_OF_MONTH);
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);
                // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the
                // seven-character string from 0 to 6.
                char weekday = "\u65e5\u4e00\u4e8c\u4e09\u56db\u4e94\u516d".charAt(now.get(Calendar.DAY_OF_WEEK) - 1);
                Iterable dateCandidates;
                // Shortcuts fire only when the whole input matches exactly. They are added after
                // the suggestion callback has run but before the first candidate's segments.
                if (input.equals("rq")) {
                    dateCandidates = ArrayUtils.asList(new String[]{year + "\u5e74" + month + "\u6708" + day + "\u65e5",
                            year + "-" + DateFormats.pad2(month) + "-" + DateFormats.pad2(day),
                            month + "\u6708" + day + "\u65e5 \u661f\u671f" + weekday});
                } else if (input.equals("sj")) {
                    dateCandidates = ArrayUtils.asList(new String[]{hour + ":" + DateFormats.pad2(minute),
                            hour + (traditional ? "\u9ede" : "\u70b9") + DateFormats.pad2(minute) + "\u5206",
                            year + "-" + DateFormats.pad2(month) + "-" + DateFormats.pad2(day) + " " + hour + ":"
                                    + DateFormats.pad2(minute)});
                } else if (input.equals("xq")) {
                    dateCandidates = ArrayUtils.asList(new String[]{"\u661f\u671f" + weekday, "\u5468" + weekday});
                } else {
                    dateCandidates = noCandidates;
                }
                for (String text : (Iterable<String>) dateCandidates) {
                    addCandidateIfAbsent(candidates, this, sources, text, new CandidateWord(text));
                }
                ValuePair leadingPair = (ValuePair) CollectionOps.firstOrNull(rimePairs);
                if (leadingPair != null) {
                    for (String segment : (List<String>) segmentPinyin((String) leadingPair.first)) {
                        addCandidateIfAbsent(candidates, this, sources, segment, new CandidateWord(segment));
                    }
                }
                int index = 0;
                for (Object item : CollectionOps.drop(rimePairs, 1)) {
                    ValuePair pair = (ValuePair) item;
                    String text = (String) pair.first;
                    CandidateHandler handler = (CandidateHandler) pair.second;
                    // As in the T9 path, index 2 places these English words before the fourth Rime
                    // candidate. With three or fewer candidates they are appended after the loop
                    // instead.
                    if (index == 2 && abbreviationMatch) {
                        for (String word : (Iterable<String>) englishWords) {
                            addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                        }
                    }
                    addCandidateIfAbsent(candidates, this, sources, text, handler);
                    index++;
                }
                if (abbreviationMatch && rimePairs.size() <= 3) {
                    for (String word : (Iterable<String>) englishWords) {
                        addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                    }
                }
                updatePrediction(state, this, candidates, sources);
                Boolean hasPreviousPage = Boolean.FALSE;
                Boolean hasNextPage = !state.isLastPage;
                showCandidates(composing, new CandidateUpdate(candidateForStatuses, candidates, 0, lastSelectedIndex,
                        hasPreviousPage, hasNextPage, highlightIndex, cacheKey, 64), sources);
                return;
            }
        }
        // Later pages and partly confirmed input take Rime's candidates as they are, with Rime's
        // own highlight and paging flags.
        for (Object item : rimePairs) {
            ValuePair pair = (ValuePair) item;
            addCandidateIfAbsent(candidates, this, sources, (String) pair.first, (CandidateHandler) pair.second);
        }
        updatePrediction(state, this, candidates, sources);
        int highlightedIndex = state.highlightedIndex;
        Boolean hasPreviousPage = state.pageNumber > 0;
        Boolean hasNextPage = !state.isLastPage;
        showCandidates(composing, new CandidateUpdate(candidateForStatuses, candidates, highlightedIndex, lastSelectedIndex,
                hasPreviousPage, hasNextPage, null, cacheKey, 192), sources);
    }
}
