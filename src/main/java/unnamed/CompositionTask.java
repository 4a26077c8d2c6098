/*
 * Runs one composition pass for a typed reading and hands the results to the service's main
 * handler. On first use it copies the quantized model and its vocabulary from the assets into the
 * no-backup directory and loads them into the service. It then ranks candidates with the model, or
 * with a plain lookup when no model loaded. It builds a CandidateDisplayTask that is both stored
 * in pendingAction under the service lock and posted. In non-full mode it may then try single-edit
 * spelling variants of the reading and post a ShowSuggestionTask. Between stages lastInputTime is
 * compared with generation, so a newer keystroke makes the pass stop without output.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selvoto.keyboard.data.NeuralLM$Int8;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CompositionTask implements Runnable {

    public final CachetImeService service;

    /**
     * Must equal the service's currentLanguageTag when run() starts, or the pass does nothing; it
     * is also paired with the display task in pendingAction.
     */
    public final String token;

    /**
     * Context passed to every search; run() replaces it with the trailing context of rawInput when
     * no ready model is loaded.
     */
    public final String pinyin;

    public final String rawInput;

    /**
     * Compared with the service's lastInputTime after the model search and before each spelling
     * step; any mismatch discards the rest of the pass.
     */
    public final long generation;

    public final boolean fullMode;

    /**
     * The reading being composed; it is searched, segmented and edited below.
     */
    public final String text;

    public final Action listener;

    public final long startTime;

    public CompositionTask(CachetImeService service, String token, String pinyin, String rawInput, long generation, boolean fullMode, String text, Action listener, long startTime, Action function0) {
        this.service = service;
        this.token = token;
        this.pinyin = pinyin;
        this.rawInput = rawInput;
        this.generation = generation;
        this.fullMode = fullMode;
        this.text = text;
        this.listener = listener;
        this.startTime = startTime;
    }

    /**
     * Works on local copies of the fields, so the only shared state touched is the service's
     * model, flags, lock, handler and lastInputTime.
     */
    @Override
    public final void run() {
        CachetImeService imeService = this.service;
        String token = this.token;
        String trimmed = this.pinyin;
        String raw_pinyin = this.rawInput;
        long generation = this.generation;
        boolean full_mode = this.fullMode;
        String reading = this.text;
        Action listener = this.listener;
        long start_time = this.startTime;
        // A language switch since this task was queued makes the whole pass a no-op.
        if (!Equality.areEqual(imeService.currentLanguageTag, token)) {
            return;
        }
        PinyinCandidateSearch pinyin_search = PinyinCandidateSearch.INSTANCE;
        // The flag is set before the load is attempted and is not reset in this method, so a
        // failed load leaves neuralModel null and is not retried here.
        if (!imeService.hasPendingCandidates) {
            imeService.hasPendingCandidates = true;
            Object loadResult;
            try {
                File filesDir = imeService.getNoBackupFilesDir();
                File versionFile = new File(filesDir, "nnlm.version");
                PackageManager packageManager = imeService.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(imeService.getPackageName(), 0);
                // The app's lastUpdateTime serves as the version stamp, so any reinstall or update
                // forces a fresh copy of both files.
                String version = String.valueOf(packageInfo.lastUpdateTime);
                List<String> assetNames = ArrayUtils.asList(new String[]{"nnlm-q8.bin", "nnlm-vocab.txt"});
                // The model files are copied out of the assets again after an app update or when one is missing
                boolean upToDate = versionFile.exists() && FileUtils.readText(versionFile).equals(version);
                if (upToDate) {
                    for (String assetName : assetNames) {
                        if (!new File(filesDir, assetName).exists()) {
                            upToDate = false;
                            break;
                        }
                    }
                }
                if (!upToDate) {
                    for (String assetName : assetNames) {
                        // Each asset is written to a .tmp file first and then renamed, so a copy
                        // cut short never sits under the final name.
                        File tmpFile = new File(filesDir, assetName + ".tmp");
                        InputStream input = imeService.getAssets().open(assetName);
                        try {
                            FileOutputStream output = new FileOutputStream(tmpFile);
                            try {
                                CloseableUtils.copyTo(input, output);
                            } catch (Throwable th) {
                                CloseableUtils.closeFinally(output, th);
                                throw th;
                            }
                            output.close();
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(input, th);
                            throw th;
                        }
                        input.close();
                        tmpFile.renameTo(new File(filesDir, assetName));
                    }
                    // The stamp is written only after both files were copied, so an interrupted
                    // copy is redone on the next pass.
                    FileUtils.writeText(versionFile, version);
                }
                loadResult = NeuralModelLoader.load(new File(filesDir, assetNames.get(0)), new File(filesDir, assetNames.get(1)));
            } catch (Throwable th) {
                loadResult = new FailedResult(th);
            }
            imeService.neuralModel = (NeuralLM$Int8) (loadResult instanceof FailedResult ? null : loadResult);
        }
        NeuralLM$Int8 model = imeService.neuralModel;
        // Without a ready model the context is rebuilt from the raw input instead of the given
        // pinyin.
        if (model == null || !model.ready) {
            PinyinCandidateSearch pinyin_search2 = PinyinCandidateSearch.INSTANCE;
            trimmed = PinyinCandidateSearch.trailingContext(raw_pinyin, false);
        }
        List modelResult;
        if (model != null) {
            PinyinCandidateSearch pinyinCandidateSearch3 = PinyinCandidateSearch.INSTANCE;
            // The GenerationGuard lets the search see the current generation; results are capped
            // at 256.
            modelResult = PinyinCandidateSearch.searchCandidates(reading, full_mode, model, trimmed, false, new GenerationGuard(imeService, generation, (byte) 0), 256);
        } else {
            modelResult = null;
        }
        // A keystroke that arrived during the model search makes these results stale, so nothing
        // is shown.
        if (imeService.lastInputTime != generation) {
            return;
        }
        // Number of top words passed on for display; it rises to 5 when the reading holds two or
        // more short initial-only segments, such as two bare initials of at most two letters each.
        int wordThreshold = 3;
        if (!full_mode) {
            PinyinCandidateSearch pinyinCandidateSearch4 = PinyinCandidateSearch.INSTANCE;
            if (PinyinCandidateSearch.db != null) {
                List<SyllableSegment> segments = PinyinCandidateSearch.segmentReading(reading);
                int shortHeadCount = 0;
                if (!(segments != null && segments.isEmpty())) {
                    int runningCount = 0;
                    Iterator<SyllableSegment> it = segments.iterator();
                    while (it.hasNext()) {
                        SyllableSegment segment = it.next();
                        if (segment.initialOnly && segment.text.length() <= 2) {
                            runningCount++;
                            if (runningCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    shortHeadCount = runningCount;
                }
                if (shortHeadCount >= 2) {
                    wordThreshold = 5;
                }
            }
        }
        ArrayList highlightedModelWords;
        if (modelResult != null) {
            // Only the first wordThreshold model words are passed on, in the model's order.
            Iterable taken = CollectionOps.take(modelResult, wordThreshold);
            highlightedModelWords = new ArrayList(CollectionSizes.sizeOrDefault(taken, 10));
            for (FieldKey candidate : (Iterable<FieldKey>) taken) {
                highlightedModelWords.add((String) candidate.first);
            }
        } else {
            PinyinCandidateSearch pinyinCandidateSearch5 = PinyinCandidateSearch.INSTANCE;
            // Without a model, a lookup limited to 3 words, tagged "indexed-recall" and capped at
            // 32, supplies the words instead.
            Iterable lookupCandidates = PinyinCandidateSearch.lookupCandidates(reading, full_mode, 3, trimmed, "indexed-recall", 32);
            highlightedModelWords = new ArrayList(CollectionSizes.sizeOrDefault(lookupCandidates, 10));
            for (FieldKey candidate : (Iterable<FieldKey>) lookupCandidates) {
                highlightedModelWords.add((String) candidate.first);
            }
        }
        Map pinyinMap;
        if (full_mode) {
            // Full mode looks only at the single best model candidate, or at none when there is no
            // model.
            Iterable topModelResult = CollectionOps.take(modelResult == null ? EmptyItems.INSTANCE : modelResult, 1);
            ArrayList smartPairs = new ArrayList();
            for (FieldKey candidate : (Iterable<FieldKey>) topModelResult) {
                String zhWord = (String) candidate.first;
                PinyinCandidateSearch pinyinCandidateSearch6 = PinyinCandidateSearch.INSTANCE;
                String matched;
                String spelled;
                // The match is tried only for words up to 64 chars and readings up to 256; its
                // spaces become apostrophes, so "ni hao" would turn into "ni'hao".
                if (zhWord.length() <= 64 && reading.length() <= 256
                        && (matched = PinyinCandidateSearch.matchSentence(reading, zhWord, new LinkedHashSet<>(), null, null, 0, 0)) != null) {
                    spelled = matched.replace(' ', '\'');
                } else {
                    spelled = null;
                }
                FieldKey pair = spelled != null ? new FieldKey(zhWord, spelled) : null;
                if (pair != null) {
                    smartPairs.add(pair);
                }
            }
            // Maps each matched word to its spelling; the map is empty when the match failed.
            pinyinMap = MapCapacity.toMap(smartPairs);
        } else {
            pinyinMap = EmptyMapValue.INSTANCE;
        }
        SelectedHolder lunarHight = new SelectedHolder();
        SelectedHolder lunarMedium = new SelectedHolder();
        CandidateDisplayTask display = new CandidateDisplayTask(imeService, token, generation, highlightedModelWords, pinyinMap, model, reading, full_mode, start_time, wordThreshold, modelResult, listener, trimmed, null, lunarHight, lunarMedium);
        // Storing the task and calling notifyAll under the same lock wakes any thread waiting on
        // it for the pending action; the same task is also posted to run on the main handler.
        synchronized (imeService.lock) {
            imeService.pendingAction = new FieldKey(token, display);
            imeService.lock.notifyAll();
        }
        imeService.mainHandler.post(display);
        // Spelling suggestions are computed only after the candidates were handed off, and only in
        // non-full mode with a model present.
        if (model != null && !full_mode) {
            if (Vault.isSpellCorrectEnabled() && !Vault.isShuangpinEnabled() && imeService.lastInputTime == generation) {
                PinyinCandidateSearch pinyinCandidateSearch7 = PinyinCandidateSearch.INSTANCE;
                SuggestionResult localSuggestion = null;
                suggestion:
                if (PinyinCandidateSearch.db != null) {
                    LiveStatus liveStatus = WordEntryCache.syllableCodes;
                    int transcriptLength = reading.length();
                    List generatePinyinVariants = EmptyItems.INSTANCE;
                    // Only plain lowercase readings with at least one vowel get spelling variants
                    variantSearch:
                    if (transcriptLength >= 4 && transcriptLength <= 60) {
                        for (int charIndex = 0; charIndex < reading.length(); charIndex++) {
                            char c = reading.charAt(charIndex);
                            if ('a' > c || c >= '{') {
                                break variantSearch;
                            }
                        }
                        // The work runs once, at the first vowel found, and then leaves the block;
                        // a reading without any of a, e, i, o, u, v keeps the empty list.
                        for (int vowelIndex = 0; vowelIndex < reading.length(); vowelIndex++) {
                            if (StringOps.containsChar("aeiouv", reading.charAt(vowelIndex))) {
                                char[] buffer = reading.toCharArray();
                                // The table has n+2 slots because insertion variants are n+1
                                // letters long.
                                int dpLength = transcriptLength + 2;
                                int[] dp = new int[dpLength];
                                for (int k = 0; k < dpLength; k++) {
                                    dp[k] = Integer.MAX_VALUE;
                                }
                                dp[0] = 0;
                                // dp[k] holds the fewest known syllables that cover the first k letters
                                for (int start = 0; start < transcriptLength; start++) {
                                    if (dp[start] != Integer.MAX_VALUE) {
                                        int end = Math.min(transcriptLength, start + 6);
                                        long syllableCode = 0L;
                                        for (int letterIndex = start; letterIndex < end; letterIndex++) {
                                            // Each letter adds 5 bits holding its place in the
                                            // alphabet, over at most 6 letters; "ba" gives (2 <<
                                            // 5) | 1 = 65, which is then looked up in the set of
                                            // known syllable codes.
                                            syllableCode = syllableCode << 5 | buffer[letterIndex] - 96;
                                            if (((Set) WordEntryCache.syllableCodes.getValue()).contains(syllableCode)) {
                                                int prefixLength = letterIndex + 1;
                                                // Reaching letterIndex+1 from a covered start costs
                                                // one more syllable than that start.
                                                dp[prefixLength] = Math.min(dp[prefixLength], dp[start] + 1);
                                            }
                                        }
                                    }
                                }
                                HashMap variantMap = new HashMap<>();
                                int[] scratch = new int[dpLength];
                                int insertLength = transcriptLength + 1;
                                char[] current = new char[insertLength];
                                int next;
                                for (int pos = 0; pos < transcriptLength; pos = next) {
                                    // adjacentKeys is indexed 0 to 25 by the letter at pos.
                                    Set adjacent = WordEntryCache.adjacentKeys[buffer[pos] - 97];
                                    // Substitution, cheaper for neighbouring keys
                                    System.arraycopy(buffer, 0, current, 0, buffer.length);
                                    // Every other letter of 'a' to 'z' is tried at pos, costing 1
                                    // for an adjacent key and 3 otherwise.
                                    for (char letter = 'a'; letter < '{'; letter++) {
                                        if (letter != buffer[pos]) {
                                            current[pos] = letter;
                                            WordEntryCache.addVariant(scratch, dp, reading, variantMap, current, transcriptLength, pos,
                                                    adjacent.contains(Character.valueOf(letter)) ? 1 : 3);
                                        }
                                    }
                                    // Deletion
                                    int deleteLength = transcriptLength - 1;
                                    // The last letter is never deleted; the variant is n-1 letters
                                    // long and costs 2.
                                    if (pos < deleteLength) {
                                        System.arraycopy(buffer, 0, current, 0, pos);
                                        int after = pos + 1;
                                        System.arraycopy(buffer, after, current, pos, transcriptLength - after);
                                        WordEntryCache.addVariant(scratch, dp, reading, variantMap, current, deleteLength, pos, 2);
                                    }
                                    // Transposition with the next letter
                                    next = pos + 1;
                                    if (next < transcriptLength) {
                                        System.arraycopy(buffer, 0, current, 0, buffer.length);
                                        current[pos] = buffer[next];
                                        current[next] = buffer[pos];
                                        WordEntryCache.addVariant(scratch, dp, reading, variantMap, current, transcriptLength, pos, 1);
                                    }
                                    // Insertion
                                    if (pos > 0) {
                                        System.arraycopy(buffer, 0, current, 0, pos);
                                        System.arraycopy(buffer, pos, current, next, transcriptLength - pos);
                                        for (char insertion = 'a'; insertion < '{'; insertion++) {
                                            current[pos] = insertion;
                                            WordEntryCache.addVariant(scratch, dp, reading, variantMap, current, insertLength, pos, 2);
                                        }
                                    }
                                }
                                Collection values = variantMap.values();
                                // addVariant collects the variants in variantMap; its values become
                                // the list.
                                generatePinyinVariants = CollectionOps.toList((Iterable) values);
                                break variantSearch;
                            }
                        }
                    }
                    if (!generatePinyinVariants.isEmpty()) {
                        double contextScore;
                        // An empty context scores 0; otherwise the model's prefix score for the
                        // context is used.
                        if (trimmed.length() == 0) {
                            contextScore = 0.0d;
                        } else {
                            ScoreResult prefixScore = model.prefixState(trimmed, null);
                            if (prefixScore == null) {
                                // A missing prefix state ends the pass with no suggestion.
                                Checks.fail("Required value was null.");
                                return;
                            }
                            contextScore = prefixScore.score;
                        }
                        FieldKey bannedCandidate;
                        // The candidate already on top, from the model or from a best-of-20
                        // lookup, is the one a variant must beat and may not repeat.
                        if (modelResult != null) {
                            bannedCandidate = (FieldKey) CollectionOps.firstOrNull(modelResult);
                        } else {
                            bannedCandidate = PinyinCandidateSearch.bestCandidate(contextScore, 20, model, trimmed, reading);
                        }
                        PinyinSyllables syllables = PinyinSyllables.INSTANCE;
                        boolean isValidFullSyllable = PinyinSyllables.isValid(StringOps2.replace(reading, "'", ""), PinyinSyllables.initials, PinyinSyllables.finals);
                        // A reading that is already valid pinyin needs a gain above 10 to be
                        // corrected, any other one above 3.
                        double minimumGain = isValidFullSyllable ? 10.0d : 3.0d;
                        SyllableSegment lastSegment;
                        if (isValidFullSyllable) {
                            lastSegment = (SyllableSegment) CollectionOps.lastOrNull(PinyinCandidateSearch.segmentReading(reading));
                        } else {
                            lastSegment = null;
                        }
                        // For a final full syllable not starting with a, e or o, a shortened
                        // reading is also scored. initialLength is the initial's length: 2
                        // for zh, ch and sh, 1 otherwise.
                        if (lastSegment != null && !lastSegment.initialOnly && !StringOps.containsChar("aeo", lastSegment.text.charAt(0))) {
                            int initialLength;
                            if (!StringOps2.startsWith(lastSegment.text, "zh", false) && !StringOps2.startsWith(lastSegment.text, "ch", false)
                                    && !StringOps2.startsWith(lastSegment.text, "sh", false)) {
                                initialLength = 1;
                            } else {
                                initialLength = 2;
                            }
                            if (lastSegment.text.length() > initialLength && reading.endsWith(lastSegment.text)) {
                                FieldKey strippedCandidate = PinyinCandidateSearch.bestCandidate(contextScore, 3, model, trimmed, StringOps.dropLast(reading, lastSegment.text.length() - initialLength));
                                if (strippedCandidate != null && ((Number) strippedCandidate.second).doubleValue() > (bannedCandidate != null
                                        ? ((Number) bannedCandidate.second).doubleValue() : Double.NEGATIVE_INFINITY)) {
                                    String bannedWord;
                                    if (bannedCandidate == null || (bannedWord = (String) bannedCandidate.first) == null) {
                                        bannedWord = (String) strippedCandidate.first;
                                    }
                                    bannedCandidate = new FieldKey(bannedWord, strippedCandidate.second);
                                }
                            }
                        }
                        // The three groups, from the calls with (0, 6), (1, 4) and (-1, 2), are
                        // joined in that order.
                        ArrayList variantCandidates = CollectionOps.plus(CollectionOps.plus(PinyinCandidateSearch.topByExtraLength(generatePinyinVariants, reading, 0, 6), PinyinCandidateSearch.topByExtraLength(generatePinyinVariants, reading, 1, 4)),
                                PinyinCandidateSearch.topByExtraLength(generatePinyinVariants, reading, -1, 2));
                        ArrayList shortCandidates = new ArrayList();
                        int size = variantCandidates.size();
                        int variantIndex = 0;
                        while (variantIndex < size) {
                            Object item = variantCandidates.get(variantIndex);
                            variantIndex++;
                            PinyinVariant variant = (PinyinVariant) item;
                            // A newer keystroke leaves the labelled block, so localSuggestion
                            // stays null and nothing is posted.
                            if (imeService.lastInputTime != generation) {
                                break suggestion;
                            }
                            PinyinCandidateSearch pinyinCandidateSearch8 = PinyinCandidateSearch.INSTANCE;
                            // Each variant is represented by its single best lookup word, capped
                            // at 48, with that word's frequency as an int.
                            FieldKey bestWord = (FieldKey) CollectionOps.firstOrNull(PinyinCandidateSearch.lookupCandidates(variant.text, false, 1, trimmed, null, 48));
                            ScoredVariant scoredVariant = null;
                            if (bestWord != null) {
                                scoredVariant = new ScoredVariant(variant, (String) bestWord.first, ((Number) bestWord.second).intValue());
                            }
                            if (scoredVariant != null) {
                                shortCandidates.add(scoredVariant);
                            }
                        }
                        SuggestionResult best = null;
                        double bestValue = Double.NEGATIVE_INFINITY;
                        // Only the five best variants after sorting with CandidateScorer are
                        // scored against the model.
                        for (ScoredVariant scored : (List<ScoredVariant>) CollectionOps.take(CollectionOps.sortedWith(shortCandidates, new CandidateScorer((byte) 19)), 5)) {
                            if (imeService.lastInputTime != generation) {
                                break suggestion;
                            }
                            // A variant that only reproduces the top candidate's word is skipped.
                            if (!Equality.areEqual(scored.word, bannedCandidate != null ? (String) bannedCandidate.first : null)) {
                                // Edit cost counts double; with a model score of -18 and cost 1,
                                // variantScore is -20.
                                double variantScore = PinyinCandidateSearch.scoreCandidate(contextScore, scored.frequency, model, trimmed, scored.word) - scored.variant.cost * 2.0d;
                                double value;
                                if (bannedCandidate != null) {
                                    double bannedScore = ((Number) bannedCandidate.second).doubleValue();
                                    // Continuing the example, a banned word one letter longer
                                    // scoring -30 gives value -20 - (3 - 30) = 7, above the gain
                                    // of 3.
                                    value = variantScore - (Math.max(0, ((String) bannedCandidate.first).length() - scored.word.length()) * 3.0d + bannedScore);
                                } else {
                                    // Without a top candidate any variant gains 1000, which clears
                                    // either minimum.
                                    value = variantScore + 1000.0d;
                                }
                                // Longer words are favoured by 3 per char; a 2-char word with
                                // value 7 scores 13.
                                double finalScore = scored.word.length() * 3.0d + value;
                                if (value > minimumGain && finalScore > bestValue) {
                                    best = new SuggestionResult(scored.variant.position, scored.variant.text, scored.word);
                                    bestValue = finalScore;
                                }
                            }
                        }
                        localSuggestion = best;
                    }
                }
                if (localSuggestion != null) {
                    // The suggestion is shown on the main handler for this generation and reading.
                    imeService.mainHandler.post(new ShowSuggestionTask(imeService, generation, token, reading, localSuggestion, (byte) 0));
                }
            }
        }
    }
}
