package com.selvoto.keyboard.ime;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.InputMethodService;
import android.view.View;

import com.selvoto.keyboard.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import unnamed.ButtonState;
import unnamed.Candidate;
import unnamed.CandidateChip;
import unnamed.CandidateStrip;
import unnamed.CharArrayOps;
import unnamed.Clamping;
import unnamed.CloseableSupport;
import unnamed.CollectionSizing;
import unnamed.ComposedComparator;
import unnamed.ConfirmListener;
import unnamed.DictionaryWord;
import unnamed.EmptyWordList;
import unnamed.Equality;
import unnamed.FailedResult;
import unnamed.GrowableList;
import unnamed.InputMode;
import unnamed.KeyboardListener;
import unnamed.KeyboardPanelView;
import unnamed.ListFactory;
import unnamed.ListOps;
import unnamed.MapSizing;
import unnamed.MessageKind;
import unnamed.OpenMessageKind;
import unnamed.PasswordProblem;
import unnamed.PhraseMatch;
import unnamed.PhraseSuggestion;
import unnamed.SealSettings;
import unnamed.SealToolbar;
import unnamed.SelectorComparator;
import unnamed.SpellCorrector;
import unnamed.StripState;
import unnamed.TextEdits;
import unnamed.TextMatching;
import unnamed.ToolbarButton;
import unnamed.ValuePair;
import unnamed.WhenBranches;
import unnamed.WordDatabase;
import unnamed.WordLookup;
import unnamed.WordSuggestion;

/**
 * Input method service that keeps a separate text buffer for each input mode (compose, password,
 * phrase, emoji search) and redraws the keyboard panel and candidate strip from them.
 */
public final class CachetImeService extends InputMethodService implements KeyboardListener {

    public String lastInput;
    public KeyboardPanelView keyboardView;
    public String lastClipSeen;
    public String clipHistoryText;
    public boolean shifted;
    public boolean asciiMode;
    public int cursorPosition;
    public int cursorEnd;
    public Integer lastSelectedIndex;
    public String fieldKey2;
    public boolean composingActive;
    public long lastCommitMillis;
    public InputMode inputMode;
    public final StringBuilder composeBuffer;
    public final StringBuilder passwordBuffer;
    public final StringBuilder phraseBuffer;
    public final StringBuilder emojiSearchBuffer;
    public final ConfirmListener confirmListener;
    public int selectionStart;
    public StripState composeState;
    public String pendingText;

    // ---- Candidates -------------------------------------------------------

    public final void refreshSuggestions() {
        // Builds the word and phrase suggestions for the text around the cursor. It only replaces
        // or resets the strip while that strip is in the SUGGESTING state, so strips owned by
        // other states are left alone.
        StripState state = StripState.SUGGESTING;
        // This shared empty list is also the fallback when there is no database, the query fails,
        // or there is no previous word.
        List candidates = EmptyWordList.INSTANCE;
        // When suggestions are suppressed, or while composing is active, nothing is computed and
        // only a suggesting strip is cleared.
        if (!SealSettings.isSuggestionsSuppressed() && !composingActive) {
            if (WordDatabase.isLoaded() && isPredictiveInputAllowed()) {
                String input = currentInput();
                String before = getTextBeforeCursor(80);
                // Step back over the word being typed.
                int typedStart;
                for (typedStart = before.length(); typedStart > 0; typedStart--) {
                    char c = before.charAt(typedStart - 1);
                    // A word here is made of ASCII letters and apostrophes only. Any other
                    // character ends the scan, including accented letters.
                    if (('a' > c || c >= '{') && ('A' > c || c >= '[') && c != '\'') {
                        break;
                    }
                }
                // Then over the spaces in front of it.
                int previousEnd;
                for (previousEnd = typedStart; previousEnd > 0 && before.charAt(previousEnd - 1) == ' '; previousEnd--) {}
                String lastWord;
                // A previous word counts only if at least one space separates it from the typed
                // word. After punctuation such as "end." there is no bigram context.
                if (previousEnd != typedStart) {
                    int previousStart;
                    for (previousStart = previousEnd; previousStart > 0; previousStart--) {
                        char c = before.charAt(previousStart - 1);
                        if (('a' > c || c >= '{') && ('A' > c || c >= '[') && c != '\'') {
                            break;
                        }
                    }
                    if (previousStart != previousEnd) {
                        // Lowercased with Locale.ROOT so the lookup key does not change with the
                        // device locale.
                        String word = before.substring(previousStart, previousEnd).toLowerCase(Locale.ROOT);
                        // Trim apostrophes from both ends.
                        char[] trimChars = {'\''};
                        int endIndex = word.length() - 1;
                        int startIndex = 0;
                        boolean startFound = false;
                        while (startIndex <= endIndex) {
                            boolean match = CharArrayOps.contains(trimChars, word.charAt(!startFound ? startIndex : endIndex));
                            if (!startFound) {
                                if (!match) {
                                    startFound = true;
                                    continue;
                                }
                                startIndex++;
                                continue;
                            }
                            if (!match) {
                                break;
                            }
                            endIndex--;
                        }
                        lastWord = word.subSequence(startIndex, endIndex + 1).toString();
                        // Trimming turns "'tis'" into "tis". A run of only apostrophes trims to
                        // empty and is treated as no previous word.
                        if (lastWord.length() == 0) {
                            lastWord = null;
                        }
                    } else {
                        lastWord = null;
                    }
                } else {
                    lastWord = null;
                }
                List nextWords;
                if (lastWord != null) {
                    String[] args = {lastWord};
                    SQLiteDatabase db = WordDatabase.database;
                    Iterable rows;
                    // With no open database there are no next-word rows, and the code goes on with
                    // an empty list.
                    if (db == null) {
                        rows = candidates;
                    } else {
                        Object result;
                        try {
                            Cursor cursor = db.rawQuery("SELECT e.w, e.f, n.s FROM english_next n JOIN english e ON e.lw = n.w WHERE n.p = ? ORDER BY n.s DESC, e.f DESC LIMIT 120",
                                    args);
                            try {
                                GrowableList list = ListFactory.newListBuilder();
                                while (cursor.moveToNext()) {
                                    String word = cursor.getString(0);
                                    int frequency = cursor.getInt(1);
                                    DictionaryWord entry = new DictionaryWord(frequency, word, true);
                                    Integer score = cursor.getInt(2);
                                    list.add(new ValuePair(entry, score));
                                }
                                result = ListFactory.build(list);
                            } catch (Throwable error) {
                                CloseableSupport.closeFinally(cursor, error);
                                throw error;
                            }
                            cursor.close();
                        } catch (Throwable failure) {
                            result = new FailedResult(failure);
                        }
                        rows = (List) (result instanceof FailedResult ? candidates : result);
                    }
                    // Rows are grouped by lowercase spelling. LinkedHashMap keeps the first-seen
                    // order, which is the query's score and frequency order.
                    LinkedHashMap byLowercase = new LinkedHashMap<>();
                    for (Object row : rows) {
                        String key = ((DictionaryWord) ((ValuePair) row).first).word.toLowerCase(Locale.ROOT);
                        Object group = byLowercase.get(key);
                        if (group == null) {
                            group = new ArrayList<>();
                            byLowercase.put(key, group);
                        }
                        ((List) group).add(row);
                    }
                    Iterable groups = (Iterable) byLowercase.values();
                    ArrayList preferred = new ArrayList<>(CollectionSizing.sizeOrDefault(groups, 10));
                    for (List group : (Iterable<List>) groups) {
                        // Prefer the spelling that is already all lowercase.
                        Iterator iterator = group.iterator();
                        Object match;
                        String word;
                        String lower;
                        // Within a group, the first all-lowercase spelling wins. If none exists,
                        // the group's first row is used. Groups are never empty because each one
                        // is created with a row.
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            word = ((DictionaryWord) ((ValuePair) match).first).word;
                            lower = word.toLowerCase(Locale.ROOT);
                        } while (!word.equals(lower));
                        ValuePair pick = (ValuePair) match;
                        if (pick == null) {
                            pick = (ValuePair) ListOps.first(group);
                        }
                        preferred.add(pick);
                    }
                    // At most 120 rows come from the query, and after deduplication and sorting
                    // only 60 are kept.
                    Iterable ranked = ListOps.take(ListOps.sortedWith(preferred, new SelectorComparator((byte) 14)), 60);
                    ArrayList converted = new ArrayList<>(CollectionSizing.sizeOrDefault(ranked, 10));
                    nextWords = converted;
                    for (ValuePair pair : (Iterable<ValuePair>) ranked) {
                        DictionaryWord entry = (DictionaryWord) pair.first;
                        int score = ((Number) pair.second).intValue();
                        Candidate candidate = new Candidate(entry.word, entry.frequency);
                        Integer boxed = score;
                        converted.add(new ValuePair(candidate, boxed));
                    }
                } else {
                    nextWords = null;
                }
                if (nextWords == null) {
                    nextWords = candidates;
                }
                // With typed input, ranked completions and corrections are built. With no input,
                // raw next-word predictions are shown, but only after a trailing space.
                if (input.length() > 0) {
                    WordLookup lookup = new WordLookup((byte) 7);
                    if (input.length() != 0) {
                        int index = 0;
                        while (true) {
                            // The whole input must be letters or apostrophes, and at most 24
                            // chars. Otherwise the loop breaks and no word candidates are
                            // produced.
                            if (index >= input.length()) {
                                if (input.length() > 24) {
                                    break;
                                }
                                String query = input.toLowerCase(Locale.ROOT);
                                int mapCapacity = MapSizing.capacity(CollectionSizing.sizeOrDefault(nextWords, 10));
                                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                                // Capacity never goes below 16.
                                LinkedHashMap bigramScores = new LinkedHashMap<>(capacity);
                                // Example: a bigram score of 99 gives round(log10(100) * 15) = 30.
                                // A score of 999 or more reaches the cap of 45.
                                for (ValuePair pair : (List<ValuePair>) nextWords) {
                                    Candidate candidate = (Candidate) pair.first;
                                    int score = ((Number) pair.second).intValue();
                                    String key = candidate.word.toLowerCase(Locale.ROOT);
                                    // Bigram score, scaled logarithmically and capped at 45.
                                    bigramScores.put(key, Math.min(45, (int) Math.round(Math.log10(score + 1.0) * 15.0)));
                                }
                                HashMap best = new HashMap<>();
                                // Up to 12 dictionary completions of the lowercased query are
                                // always considered.
                                Iterable completions = WordDatabase.completions(query, 12);
                                ArrayList completionCandidates = new ArrayList<>(CollectionSizing.sizeOrDefault(completions, 10));
                                for (DictionaryWord entry : (Iterable<DictionaryWord>) completions) {
                                    completionCandidates.add(new Candidate(entry.word, entry.frequency));
                                }
                                Iterator iterator = completionCandidates.iterator();
                                while (iterator.hasNext()) {
                                    SpellCorrector.addCandidate(input, bigramScores, best, (Candidate) iterator.next());
                                }
                                // Next-word predictions are added only when they start with the
                                // query, so they act as context-aware completions.
                                for (ValuePair pair : (Iterable<ValuePair>) nextWords) {
                                    Candidate candidate = (Candidate) pair.first;
                                    String key = candidate.word.toLowerCase(Locale.ROOT);
                                    if (TextMatching.startsWith(key, query, false)) {
                                        SpellCorrector.addCandidate(input, bigramScores, best, candidate);
                                    }
                                }
                                // Edit variants are generated only for queries of 2 or more chars.
                                if (query.length() >= 2) {
                                    // Single-edit variants of the query with their cost.
                                    HashMap editCosts = new HashMap<>();
                                    int queryLength = query.length();
                                    int next;
                                    for (int position = 0; position < queryLength; position = next) {
                                        // Neighboring keys cost less to substitute.
                                        Set near = SpellCorrector.neighbors(query.charAt(position));
                                        int endPenalty;
                                        // Edits at the last position cost 30 more, e.g. a
                                        // non-neighbor substitution there costs 90 and a deletion
                                        // costs 65.
                                        if (position == query.length() - 1) {
                                            endPenalty = 30;
                                        } else {
                                            endPenalty = 0;
                                        }
                                        for (int letterIndex = 0; letterIndex < 26; letterIndex++) {
                                            char letter = "abcdefghijklmnopqrstuvwxyz".charAt(letterIndex);
                                            if (letter != query.charAt(position)) {
                                                String head = query.substring(0, position);
                                                String tail = query.substring(position + 1);
                                                SpellCorrector.addVariant(query, editCosts,
                                                        new StringBuilder(head).append(letter).append(tail).toString(),
                                                        (near.contains(Character.valueOf(letter)) ? 25 : 60) + endPenalty);
                                            }
                                        }
                                        next = position + 1;
                                        String deleted = TextEdits.removeRange(query, position, next).toString();
                                        SpellCorrector.addVariant(query, editCosts, deleted, endPenalty + 35);
                                        // Swapping two adjacent letters costs a flat 30 and gets
                                        // no end penalty.
                                        if (next < query.length()) {
                                            String head = query.substring(0, position);
                                            char second = query.charAt(next);
                                            char first = query.charAt(position);
                                            String tail = query.substring(position + 2);
                                            SpellCorrector.addVariant(query, editCosts,
                                                    new StringBuilder(head).append(second).append(first).append(tail)
                                                    .toString(), 30);
                                        }
                                    }
                                    // Insertions are tried at every gap from 0 to length
                                    // inclusive. An inserted apostrophe costs 15, any letter 35.
                                    int insertLimit = query.length();
                                    if (insertLimit >= 0) {
                                        int insertAt = 0;
                                        while (true) {
                                            for (int letterIndex = 0; letterIndex < 27; letterIndex++) {
                                                char letter = "abcdefghijklmnopqrstuvwxyz'".charAt(letterIndex);
                                                String head = query.substring(0, insertAt);
                                                String tail = query.substring(insertAt);
                                                SpellCorrector.addVariant(query, editCosts,
                                                        new StringBuilder(head).append(letter).append(tail).toString(),
                                                        letter == '\'' ? 15 : 35);
                                            }
                                            if (insertAt == insertLimit) {
                                                break;
                                            }
                                            insertAt++;
                                        }
                                    }
                                    // Only variants that are real dictionary words survive. Each
                                    // is scored as its dictionary score minus its edit cost.
                                    Map known = (Map) lookup.lookup(editCosts.keySet());
                                    for (Map.Entry entry : (Set<Map.Entry>) editCosts.entrySet()) {
                                        String key = (String) entry.getKey();
                                        int cost = ((Number) entry.getValue()).intValue();
                                        Candidate candidate = (Candidate) known.get(key);
                                        if (candidate != null) {
                                            SpellCorrector.addScoredCandidate(input, bigramScores, best, candidate, candidate.score - cost);
                                        }
                                    }
                                }
                                Set entries = best.entrySet();
                                // At most 5 word candidates are shown.
                                Iterable top = ListOps.take(ListOps.sortedWith((Iterable) entries,
                                        new ComposedComparator(new SelectorComparator((byte) 10), (byte) 2)), 5);
                                ArrayList results = new ArrayList<>(CollectionSizing.sizeOrDefault(top, 10));
                                candidates = results;
                                for (Map.Entry entry : (Iterable<Map.Entry>) top) {
                                    results.add((String) entry.getKey());
                                }
                                break;
                            }
                            char c = input.charAt(index);
                            if (!Character.isLetter(c) && c != '\'') {
                                break;
                            }
                            index++;
                        }
                    }
                } else {
                    if (before.endsWith(" ")) {
                        Iterable top = ListOps.take(nextWords, 5);
                        ArrayList results = new ArrayList<>(CollectionSizing.sizeOrDefault(top, 10));
                        candidates = results;
                        for (ValuePair pair : (Iterable<ValuePair>) top) {
                            results.add(((Candidate) pair.first).word);
                        }
                    }
                }
                String phrase;
                if (input.length() != 0) {
                    if (SealSettings.isPhrasesEnabled()) {
                        // Among up to 4 phrase matches, the first one that is not excluded is
                        // used, adding at most one phrase.
                        Iterator iterator = WordDatabase.phrases(input.toLowerCase(Locale.ROOT), 4).iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((PhraseMatch) found).excluded);
                        PhraseMatch match = (PhraseMatch) found;
                        if (match != null) {
                            phrase = match.text;
                        } else {
                            phrase = null;
                        }
                    } else {
                        phrase = null;
                    }
                } else {
                    phrase = null;
                }
                // With no words and no phrase, an existing suggesting strip is cleared rather than
                // left stale.
                if (candidates.isEmpty() && phrase == null) {
                    if (composeState == state) {
                        resetPrediction();
                    }
                    return;
                }
                // Chips and suggestions are built in the same order, with the phrase last in both,
                // so a chip index matches its suggestion index.
                ArrayList chips = new ArrayList<>(CollectionSizing.sizeOrDefault(candidates, 10));
                for (String word : (List<String>) candidates) {
                    chips.add(new CandidateChip(6, word, null));
                }
                ArrayList allChips = ListOps.plus(chips,
                        ListFactory.listOfNotNull(phrase != null ? new CandidateChip(6, phrase, null) : null));
                CandidateStrip strip = new CandidateStrip(null, allChips, 0, null, null, null, null, null, 504);
                ArrayList suggestions = new ArrayList<>(CollectionSizing.sizeOrDefault(candidates, 10));
                for (String word : (List<String>) candidates) {
                    suggestions.add(new WordSuggestion(word));
                }
                showCandidates(state, strip, ListOps.plus(suggestions,
                        ListFactory.listOfNotNull(phrase != null ? new PhraseSuggestion(phrase) : null)));
                return;
            }
        }
        // Reached when suggestions are off, composing is active, no database is loaded, or
        // predictive input is not allowed.
        if (composeState == state) {
            resetPrediction();
        }
    }

    /**
     * Redraws the text area, hint, status and Enter label for the current input mode, then
     * refreshes auto-shift and suggestions. It does nothing without a keyboard view.
     */
    public final void refreshInputView() {
        KeyboardPanelView kv = keyboardView;
        if (kv == null) return;

        kv.setLineBreak(shouldHandleEnterAsSend());

        // The cases follow the declaration order of InputMode, so reordering its constants
        // silently remaps these branches.
        switch (inputMode.ordinal()) {
            case 0: {
                KeyboardPanelView.setInputState(kv, "", null, null, false, 0, 0, 0, 508);
                kv.setEnterLabel(null);
                break;
            }
            case 1: {
                StringBuilder sb = composeBuffer;
                // Keeps the selection inside the buffer with end not before start. For a buffer of
                // 5 chars, a position of 9 becomes 5 and an end of 3 is raised to 5.
                int start = cursorPosition = Clamping.clamp(cursorPosition, 0, sb.length());
                cursorEnd = Clamping.clamp(cursorEnd, start, sb.length());

                KeyboardPanelView.setInputState(kv, sb.toString(), getString(R.string.kb_compose_hint), null, false, 0, cursorPosition, cursorEnd, 124);

                String hint = null;
                // The Enter label appears only once there is text to send.
                if (sb.length() != 0) {
                    hint = getString(R.string.kb_seal_send);
                }
                kv.setEnterLabel(hint);
                break;
            }
            case 2: {
                String text = passwordBuffer.toString();
                int codePointCount = text.codePointCount(0, text.length());

                // Stays null when the password is long enough and not only digits.
                PasswordProblem problem = null;
                check: {
                    // Length is counted in code points, so one emoji counts as one character
                    // toward the minimum of 8.
                    if (codePointCount >= 8) {
                        for (int index = 0; index < text.length(); index++) {
                            char it = text.charAt(index);
                            // Any char outside '0'..'9' means the password is not digits only, so
                            // no problem is recorded.
                            if ('0' > it || it >= ':') {
                                break check;
                            }
                        }
                        problem = PasswordProblem.ONLY_DIGITS;
                    } else {
                        problem = PasswordProblem.TOO_SHORT;
                    }
                }

                String status;
                if (text.length() == 0) {
                    status = getString(R.string.password_rule);
                } else if (problem == PasswordProblem.TOO_SHORT) {
                    // Shows how many characters are still missing, e.g. 5 code points gives 3.
                    status = getString(R.string.password_too_short,
                            Integer.valueOf(8 - text.codePointCount(0, text.length())));
                } else if (problem == PasswordProblem.ONLY_DIGITS) {
                    status = getString(R.string.password_only_digits);
                } else {
                    status = getString(R.string.password_ok);
                }

                KeyboardPanelView.setInputState(kv, text, getString(R.string.kb_password_set_hint), status,
                        text.length() > 0 && problem != null, 0, 0, 0, 480);
                kv.setEnterLabel(getString(R.string.ok));
                break;
            }
            case 3: {
                KeyboardPanelView.setInputState(kv, passwordBuffer.toString(), getString(R.string.kb_password_open_hint), null, false, 0, 0, 0, 504);
                kv.setEnterLabel(getString(R.string.kb_unlock));
                break;
            }
            case 4: {
                KeyboardPanelView.setInputState(kv, phraseBuffer.toString(), getString(R.string.kb_phrase_hint), null, false, R.drawable.ic_kb_phrase, 0, 0, 412);
                kv.setEnterLabel(getString(R.string.kb_save));
                break;
            }
            case 5: {
                KeyboardPanelView.setInputState(kv, emojiSearchBuffer.toString(), getString(R.string.kb_emoji_search_hint), null, false, R.drawable.ic_kb_search, 0, 0, 412);
                kv.setEnterLabel(getString(R.string.kb_action_done));
                // Emoji results are updated only when not composing, matching the suggestion
                // guard.
                if (!composingActive) {
                    updateEmojiSearch();
                }
                break;
            }
            default: {
                WhenBranches.unreachable();
                return;
            }
        }

        // The language key is disabled in both password modes.
        boolean noLanguageToggle = inputMode == InputMode.SEAL_PASSWORD || inputMode == InputMode.OPEN_PASSWORD;
        kv.setLanguageKeyEnabled(!noLanguageToggle);

        // Field mode skips auto-shift and suggestions.
        if (inputMode != InputMode.FIELD) {
            updateAutoShift();
            refreshSuggestions();
        }
    }

    /**
     * Syncs the seal toolbar with the current settings: privacy, target, timer, burn and password
     * buttons, and seal mode. It does nothing without a keyboard view.
     */
    public final void refreshSealPanel() {
        KeyboardPanelView kv = keyboardView;
        if (kv == null) return;

        MessageKind target = SealSettings.getTarget();
        kv.setPrivateMode(SealSettings.isPrivateMode());
        kv.setTarget(target);

        String timerDisplay;
        int seconds = SealSettings.getTimerSeconds();
        // Known presets use localized labels, 0 passes null, and any other value is formatted from
        // its seconds.
        switch (seconds) {
            case 0: {
                timerDisplay = null;
                break;
            }
            case 60: {
                timerDisplay = getString(R.string.timer_1m);
                break;
            }
            case 600: {
                timerDisplay = getString(R.string.timer_10m);
                break;
            }
            case 3600: {
                timerDisplay = getString(R.string.timer_1h);
                break;
            }
            case 86400: {
                timerDisplay = getString(R.string.timer_1d);
                break;
            }
            case 604800: {
                timerDisplay = getString(R.string.timer_7d);
                break;
            }
            default: {
                timerDisplay = formatTimer(seconds);
                break;
            }
        }
        kv.setTimer(timerDisplay);

        boolean isOpen = Equality.equal(target, OpenMessageKind.INSTANCE);
        boolean isBurnEnabled = SealSettings.isBurnEnabled();
        // The password button counts as on while a password is being entered in SEAL_PASSWORD
        // mode, not only once fieldKey2 is held.
        boolean isPasswordSet = fieldKey2 != null || inputMode == InputMode.SEAL_PASSWORD;

        SealToolbar toolbar = kv.toolbar;
        ToolbarButton passwordButton = toolbar.passwordButton;
        ToolbarButton burnButton = toolbar.burnButton;

        // The burn and password buttons are shown only when the target is the open message kind.
        burnButton.view.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        passwordButton.view.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        burnButton.setState(isBurnEnabled ? ButtonState.ON : ButtonState.PLAIN, null);
        passwordButton.setState(isPasswordSet ? ButtonState.ON : ButtonState.PLAIN, null);

        kv.setSealMode(asciiMode);
    }
}
