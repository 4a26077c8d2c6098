package com.selvoto.keyboard.ime;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.rime.Rime;
import com.selvoto.keyboard.rime.RimeState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import unnamed.Assertions;
import unnamed.CachetCrypto;
import unnamed.Candidate2;
import unnamed.CandidateLoader;
import unnamed.CandidateText;
import unnamed.CandidateUpdate;
import unnamed.Checks;
import unnamed.CollectionOps;
import unnamed.CollectionSizes;
import unnamed.ComposeState;
import unnamed.Dispatcher2;
import unnamed.DownloadInfo;
import unnamed.EmojiDatabase;
import unnamed.EmojiMatch;
import unnamed.EmptyList;
import unnamed.Failure;
import unnamed.FieldKey;
import unnamed.GrowableList;
import unnamed.InputListener;
import unnamed.InputMode;
import unnamed.KeyBuilder;
import unnamed.KeyDigests;
import unnamed.KeyRecord;
import unnamed.KeyboardPanelView;
import unnamed.ListBuilders;
import unnamed.MathUtils;
import unnamed.NoticeKind;
import unnamed.PanelPage;
import unnamed.PassApiClient;
import unnamed.PasswordTarget;
import unnamed.PinyinSyllables;
import unnamed.ServiceCallback;
import unnamed.SortedOps;
import unnamed.StringOps;
import unnamed.TextSelectionController;
import unnamed.UnlockRequest;
import unnamed.UnlockTask;
import unnamed.Vault;

public final class CachetImeService extends InputMethodService implements InputListener {
    public String pendingText;
    public KeyboardPanelView keyboardView;
    public String clipHistoryText;
    public String lastClipSeen;
    public Integer candidateIndex;
    public boolean messageField;
    public boolean asciiMode;
    public int cursorPosition;
    public ArrayList candidateBuffer;
    public Integer lastSelectedIndex;
    public FieldKey autoCorrectPair;
    public PasswordTarget clipboardItem;
    public int candidateRevision;
    public boolean composingActive;
    public int fieldIndex;
    public long lastCommitMillis;
    public InputMode inputMode;
    public final StringBuilder beforeCursorBuffer;
    public final StringBuilder passwordBuffer;
    public final StringBuilder phraseBuffer;
    public final StringBuilder commitBuffer;
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final LinkedHashMap candidateCache;
    public final ServiceCallback clipboardListener;
    public final Dispatcher2 deleteRepeatTask;
    public final Dispatcher2 confirmListener;
    public final Dispatcher2 cancelListener;
    public int selectionStart;
    public int cursorOffset;
    public ComposeState composeState;
    public List candidates;
    public final StringBuilder symbolBuffer;
    public String lastInput;
    public InputMode lastInputMode;

    public final void searchEmoji() {
        java.util.List emojis;
        String query = StringOps.trim(commitBuffer.toString()).toString();
        // A blank search box shows recent emojis instead of querying the database.
        if (query.length() == 0) {
            emojis = Vault.getRecentEmojis();
        } else {
            // With the traditional setting on, the query is converted to simplified before
            // matching.
            String search = Vault.isTraditionalEnabled() ? EmojiDatabase.toSimplified(query) : query;
            List matches = EmptyList.INSTANCE;
            if (!StringOps.isBlank(search)) {
                String lower = StringOps.trim(search).toString().toLowerCase(Locale.ROOT);
                // The third value is the lowercased query followed by U+10FFFF, the highest code
                // point, so k >= lower and k < that bound select every key that starts with the
                // query.
                String[] queryParts = new String[]{lower, lower, lower.concat("\udbff\udfff")};
                SQLiteDatabase database = EmojiDatabase.database;
                if (database != null) {
                    Object result;
                    // Keys that differ from the exact query cost 5 extra rank points, and each
                    // emoji keeps its lowest rank, so an exact match beats a prefix match with the
                    // same base rank. At most 60 rows come back.
                    try (Cursor cursor = database.rawQuery(
                            "SELECT e, kind, MIN(r + (k != ?) * 5) AS rank FROM emoji WHERE k >= ? AND k < ? GROUP BY e ORDER BY kind, rank LIMIT 60",
                            queryParts)) {
                        GrowableList accumulator = ListBuilders.create();
                        while (cursor.moveToNext()) {
                            String emoji = Objects.requireNonNull(cursor.getString(0));
                            boolean allowed = cursor.getInt(1) == 1;
                            accumulator.add(new EmojiMatch(emoji, allowed));
                        }
                        result = ListBuilders.build(accumulator);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // A failed lookup leaves the result empty
                    if (!(result instanceof Failure)) {
                        matches = (List) result;
                    }
                }
            }
            ArrayList copy = new ArrayList<>(CollectionSizes.sizeOrDefault(matches, 10));
            Iterator iterator = matches.iterator();
            while (iterator.hasNext()) {
                copy.add(((EmojiMatch) iterator.next()).emoji);
            }
            emojis = copy;
        }
        // No results at all clears the candidate bar rather than showing an empty list.
        if (emojis.isEmpty()) {
            resetPrediction();
            return;
        }
        ComposeState emptyState = ComposeState.SEARCH;
        ArrayList views = new ArrayList<>(CollectionSizes.sizeOrDefault(emojis, 10));
        for (String emoji : (List<String>) emojis) {
            views.add(new Candidate2(6, emoji, null));
        }
        CandidateUpdate update = new CandidateUpdate(null, views, 0, null, null, null, null, null, 444);
        ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(emojis, 10));
        for (String label : (List<String>) emojis) {
            labels.add(new CandidateText(label));
        }
        showCandidates(emptyState, update, labels);
    }

    public final FieldKey getSurroundingText() {
        InputConnection connection = getCurrentInputConnection();
        if (connection == null) {
            return null;
        }
        // Each side is capped at 10000 characters. With no connection the result is null, not an
        // empty pair.
        CharSequence beforeSeq = connection.getTextBeforeCursor(10000, 0);
        String beforeRaw = beforeSeq != null ? beforeSeq.toString() : "";
        if (beforeRaw == null) {
            beforeRaw = "";
        }
        CharSequence afterSeq = connection.getTextAfterCursor(10000, 0);
        String afterRaw = afterSeq != null ? afterSeq.toString() : "";
        String afterText = afterRaw != null ? afterRaw : "";
        return new FieldKey(beforeRaw, afterText);
    }

    public final void resetPrediction() {
        // This is a no-op when nothing is shown. Leaving CLIP also dismisses the clipboard
        // suggestion.
        if (composeState != ComposeState.NONE) {
            if (composeState == ComposeState.CLIP) {
                dismissClipboard();
            }
            composeState = ComposeState.NONE;
            candidates = EmptyList.INSTANCE;
            if (keyboardView != null) {
                keyboardView.setCandidates$app(null);
            }
        }
    }

    public final void showUpdateDialog(DownloadInfo info) {
        String message = getString(R.string.update_keyboard, getString(R.string.app_name), info.versionName);
        String installLabel = getString(R.string.update_now);
        String laterLabel = getString(R.string.update_later);
        CandidateLoader install = new CandidateLoader(this, info, (byte) 10);
        Dispatcher2 later = new Dispatcher2(this, (byte) 1);
        showPopup(
                this,
                NoticeKind.INFO,
                message,
                installLabel,
                null,
                laterLabel,
                install,
                later,
                8);
    }

    public final void clearSearchUi() {
        candidateRevision++;
        candidateBuffer = null;
        if (keyboardView != null) {
            TextSelectionController bar = keyboardView.candidateBar;
            bar.viewFactory.handler.removeCallbacks(bar.endHandle);
            // 8 is View.GONE, so the bar takes no layout space.
            bar.topBar.setVisibility(8);
            bar.labelView.setText("");
        }
    }

    public final void enableChineseMode() {
        // This runs even if Chinese is already on, so a stale composition is always dropped.
        clearComposition(false);
        if (!Vault.isChineseEnabled()) {
            Vault.prefs.edit().putBoolean("chinese", true).apply();
            if (keyboardView != null) {
                keyboardView.updateInputMode(true, Rime.isReady());
            }
            updateAutoShift();
            applyInputSettings();
        }
        if (keyboardView != null) {
            // Prefs are reloaded on every call, not only when the setting changes.
            keyboardView.loadPrefs();
        }
    }

    public final boolean isPredictiveInputAllowed() {
        if (inputMode == InputMode.SEAL_PASSWORD
                || inputMode == InputMode.OPEN_PASSWORD
                || inputMode == InputMode.SEARCH) {
            return false;
        }
        if (inputMode != InputMode.FIELD) {
            return true;
        }
        // With no editor info, predictions are off.
        EditorInfo info = getCurrentInputEditorInfo();
        if (info == null) {
            return false;
        }
        int type = info.inputType;
        // Only TYPE_CLASS_TEXT fields qualify, so number, phone and date fields never get
        // predictions.
        if ((type & 15) != 1) {
            return false;
        }
        // Password, e-mail and URI variations get no predictions
        int variation = type & 4080;
        return variation != 16
                && variation != 32
                && variation != 128
                && variation != 144
                && variation != 208
                && variation != 224;
    }

    /**
     * Pass true to keep a clipboard suggestion on screen. SEARCH and other states are left as they
     * are.
     */
    public final void clearComposition(boolean keepClip) {
        symbolBuffer.setLength(0);
        pendingText = null;
        if (composeState == ComposeState.PREDICTING
                || composeState == ComposeState.RESULT
                || (composeState == ComposeState.CLIP && !keepClip)) {
            resetPrediction();
        }
    }

    public final void applyRimeState(RimeState state) {
        String commitPart = state != null ? state.a : null;
        // Committed text goes to the field first, then into the commit record, before the
        // composing state is evaluated.
        if (commitPart != null) {
            commitToField(commitPart);
            recordCommit(commitPart);
        }
        boolean active = false;
        if (state != null) {
            String composition = state.b;
            // Composition counts as active if the composition text is non-empty or the d array is
            // non-empty.
            if (composition != null && composition.length() != 0) {
                active = true;
            } else if (state.d.length != 0) {
                active = true;
            }
        }
        composingActive = active;
        if (keyboardView != null) {
            keyboardView.setLineBreak(shouldHandleEnterAsSend());
        }
        if (composingActive && state != null) {
            String input = state.b;
            if (isT9Enabled()) {
                if (keyboardView != null) {
                    FieldKey segments = PinyinSyllables.segment(resolveCommitText(state));
                    List choices = EmptyList.INSTANCE;
                    if (segments != null) {
                        String keys = (String) segments.second;
                        if (keys != null) {
                            ArrayList found = new ArrayList<>();
                            // Longest key prefixes first
                            for (int length = Math.min(keys.length(), PinyinSyllables.maxKeyLength); length > 0; length--) {
                                Iterable matches = (List) PinyinSyllables.choicesByKeys.get(StringOps.take(keys, length));
                                if (matches == null) {
                                    matches = choices;
                                }
                                CollectionOps.addAll(found, matches);
                            }
                            char firstKey = keys.charAt(0);
                            Map letterKeys = PinyinSyllables.letterKeys;
                            LinkedHashMap letters = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) letterKeys.entrySet()) {
                                if (((Character) entry.getValue()).charValue() == firstKey) {
                                    letters.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // Single letters on the first key that start some syllable
                            for (Character letter : (List<Character>) SortedOps.sorted((Iterable) letters.keySet())) {
                                char letterValue = letter;
                                List syllables = PinyinSyllables.syllables;
                                if (syllables != null && syllables.isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = syllables.iterator();
                                while (iterator.hasNext()) {
                                    if (((String) iterator.next()).charAt(0) == letterValue) {
                                        if (!found.contains(String.valueOf(letterValue))) {
                                            found.add(String.valueOf(letterValue));
                                        }
                                        break;
                                    }
                                }
                            }
                            choices = found;
                        }
                    }
                    keyboardView.setT9Choices(choices);
                }
                buildCandidates(state, formatPreedit(state), null);
                return;
            }
            if (keyboardView != null) {
                keyboardView.setT9Choices(null);
            }
            String base = input == null ? "" : input;
            // With a candidateIndex set, its value, the raw input and Rime's current input give
            // the matched length. Otherwise the length stays null.
            Integer matchIndex = candidateIndex;
            Integer matchedLength = null;
            if (matchIndex != null) {
                int matchLength = matchIndex.intValue();
                String label = input == null ? "" : input;
                String current = Rime.INSTANCE.getInput();
                if (current == null) {
                    current = "";
                }
                matchedLength = matchedPrefixLength(matchLength, label, current);
            }
            buildCandidates(state, base, matchedLength);
            return;
        }
        // Outside composition the stored index is dropped and the T9 strip is hidden.
        candidateIndex = null;
        if (keyboardView != null) {
            keyboardView.setT9Choices(null);
        }
        // After a commit, prediction updates only when tryCalculate returns false. With no commit,
        // candidates are cleared.
        if (commitPart != null && !tryCalculate()) {
            updatePrediction();
            return;
        }
        if (commitPart == null) {
            resetPrediction();
        }
    }

    public final void exitPasswordMode() {
        passwordBuffer.setLength(0);
        clipboardItem = null;
        lastSelectedIndex = null;
        if (inputMode == InputMode.SEAL_PASSWORD || inputMode == InputMode.OPEN_PASSWORD) {
            // A password mode always returns to MESSAGE or FIELD, depending on the current field.
            // onModeChanged runs even when no password mode was active.
            inputMode = messageField ? InputMode.MESSAGE : InputMode.FIELD;
        }
        onModeChanged();
    }

    public final void exitPhraseMode() {
        // Outside phrase mode this does nothing, so phraseBuffer and autoCorrectPair are left
        // intact.
        if (inputMode != InputMode.PHRASE) {
            return;
        }
        resetComposition();
        phraseBuffer.setLength(0);
        autoCorrectPair = null;
        inputMode = messageField ? InputMode.MESSAGE : InputMode.FIELD;
        onModeChanged();
    }

    public final void exitSearchMode(boolean restoreEmoji) {
        if (inputMode == InputMode.SEARCH) {
            resetComposition();
            commitBuffer.setLength(0);
            InputMode previousMode = lastInputMode;
            // The previous mode is MESSAGE only if the current field is still a message field.
            // Otherwise it falls back to FIELD.
            if (previousMode == InputMode.MESSAGE && !messageField) {
                previousMode = InputMode.FIELD;
            }
            inputMode = previousMode;
            resetPrediction();
            onModeChanged();
            // The emoji page is reopened only when the caller asks for it.
            if (restoreEmoji && keyboardView != null) {
                keyboardView.setLayer(PanelPage.EMOJI);
            }
        }
    }

    public final String getTextBeforeCursor(int charCount) {
        String result = null;
        // The cases depend on InputMode's declaration order, so reordering the enum changes which
        // source each mode reads.
        switch (inputMode.ordinal()) {
            case 0:
                InputConnection connection = getCurrentInputConnection();
                if (connection != null) {
                    CharSequence cs = connection.getTextBeforeCursor(charCount, 0);
                    if (cs != null) {
                        result = cs.toString();
                    }
                }
                if (result != null) {
                    return result;
                }
                break;
            case 1:
                // cursorPosition is clamped to the buffer, so an out-of-range cursor cannot throw.
                String buffer = beforeCursorBuffer.substring(0, MathUtils.coerceIn(cursorPosition, 0, beforeCursorBuffer.length()));
                return StringOps.takeLast(buffer, charCount);
            case 2:
            case 3:
                break;
            case 4:
                StringBuilder builder = phraseBuffer;
                if (charCount < 0) {
                    Assertions.fail(KeyBuilder.join(charCount, "Requested character count ", " is less than zero."));
                    return null;
                }
                int end = builder.length();
                // This keeps the last charCount characters. Example: buffer length 5 and charCount
                // 3 gives start 2. A count over the length returns the whole buffer.
                int start = charCount > end ? 0 : end - charCount;
                CharSequence slice = builder.subSequence(start, end);
                return slice.toString();
            case 5:
                break;
            default:
                Checks.unreachable();
                return null;
        }
        // Modes without their own source, and a connection that returns nothing, yield "".
        return "";
    }

    public final boolean isT9Enabled() {
        // Nine-key input needs both the setting and a pinyin-capable state.
        return Vault.isNineKeyEnabled() && canComposePinyin();
    }

    public final void requestUnlock(UnlockRequest request) {
        // Cached unlocks are keyed by the hex form of the request's key data.
        String cacheKey = KeyDigests.toHex(request.keyData);
        FieldKey cached = (FieldKey) candidateCache.get(cacheKey);
        if (cached != null) {
            byte[] sealedPassword = (byte[]) cached.first;
            // The cached value pairs the sealed password with an elapsedRealtime deadline.
            // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes. The
            // remaining milliseconds go to openUnlocked.
            long expiresAt = ((Number) cached.second).longValue() - SystemClock.elapsedRealtime();
            if (expiresAt > 0) {
                byte[] pairLabel = CachetCrypto.pairLabel;
                KeyRecord record = CachetCrypto.tryDecryptTimed(request, sealedPassword, Vault.unlockKey);
                openUnlocked(record, Long.valueOf(expiresAt));
                return;
            }
            // An expired entry is removed before the network unlock starts, so it is never used
            // again.
            candidateCache.remove(cacheKey);
        }
        // The timer popup's id goes to the background task along with the cache key.
        int id = showPopup(
                this,
                NoticeKind.TIMER,
                getString(R.string.kb_unlocking),
                null,
                null,
                null,
                null,
                null,
                124);
        Object token = PassApiClient.passToken;
        PassApiClient client = new PassApiClient((byte) 24);
        executor.execute(new UnlockTask(this, client, request, id, cacheKey));
    }

}
