package com.selvoto.keyboard.ime;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AtomicFile;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.data.NeuralLM$Int8;
import com.selvoto.keyboard.rime.Rime;
import com.selvoto.keyboard.rime.RimeState;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AcceptHandler;
import unnamed.Action;
import unnamed.AppUpdater;
import unnamed.ArrayUtils;
import unnamed.BinaryOperation;
import unnamed.ButtonState;
import unnamed.CachetCrypto;
import unnamed.Calculator;
import unnamed.StripCandidate;
import unnamed.Candidate;
import unnamed.CandidateBuilder;
import unnamed.CandidateEntry;
import unnamed.CandidateHandler;
import unnamed.CandidateLoader;
import unnamed.CandidateLookup;
import unnamed.CandidateLookupTask;
import unnamed.CandidateScorer;
import unnamed.CandidateSource;
import unnamed.CandidateStrip;
import unnamed.CandidateText;
import unnamed.CandidateUpdate;
import unnamed.CandidateWord;
import unnamed.ChangeListener;
import unnamed.Charsets;
import unnamed.Checks;
import unnamed.CipherProvider;
import unnamed.ClipCandidate;
import unnamed.ClipChangeListener;
import unnamed.ClipHistory;
import unnamed.ClipMarker;
import unnamed.ClipTask;
import unnamed.CloseableUtils;
import unnamed.CollectionOps;
import unnamed.CollectionSizes;
import unnamed.ColorScheme;
import unnamed.ComposeState;
import unnamed.CompositionTask;
import unnamed.ConfirmItem;
import unnamed.Contact;
import unnamed.DateFormats;
import unnamed.DecryptResult;
import unnamed.DecryptTask;
import unnamed.DispatchLambda;
import unnamed.NoticeAction;
import unnamed.DownloadInfo;
import unnamed.EmojiDatabase;
import unnamed.EmojiSuggestion;
import unnamed.EmptyItems;
import unnamed.EmptyMapValue;
import unnamed.Equality;
import unnamed.ExistingKey;
import unnamed.FailedResult;
import unnamed.FieldKey;
import unnamed.Group;
import unnamed.GroupResult;
import unnamed.ImeCallbacks2;
import unnamed.ImeCallbacks;
import unnamed.ImeFunction;
import unnamed.ImeLookupTask;
import unnamed.ImeUtils;
import unnamed.InputListener;
import unnamed.InputMode;
import unnamed.JoinHandler;
import unnamed.KeyAction;
import unnamed.KeyActionTask;
import unnamed.KeyBuilder;
import unnamed.KeyCache;
import unnamed.KeyClick;
import unnamed.KeyDigests;
import unnamed.KeyMessage;
import unnamed.KeyPairMessage;
import unnamed.KeyRecord;
import unnamed.KeyResult;
import unnamed.SealedText;
import unnamed.KeyboardLayer;
import unnamed.KeyboardListener;
import unnamed.KeyboardPanelView;
import unnamed.KeyboardViewFactory;
import unnamed.LearnedWords;
import unnamed.LetterRange;
import unnamed.LexiconEntry;
import unnamed.LexiconSource;
import unnamed.LiveStatus;
import unnamed.MapCapacity;
import unnamed.MathUtils;
import unnamed.MessageKind;
import unnamed.MessageResult;
import unnamed.MethodReference;
import unnamed.NotKnown;
import unnamed.NoticeKind;
import unnamed.NoticePopup;
import unnamed.NumberPadMode;
import unnamed.OpenTask;
import unnamed.PassApiClient;
import unnamed.PasswordIssue;
import unnamed.PasswordItem;
import unnamed.PendingEntry;
import unnamed.PhraseGroup;
import unnamed.PhraseMatch;
import unnamed.PhraseStore;
import unnamed.PhraseSuggestion;
import unnamed.PinyinCandidateSearch;
import unnamed.PinyinPair;
import unnamed.PinyinSyllables;
import unnamed.PrivateResult;
import unnamed.PublicMessage;
import unnamed.PublicResult;
import unnamed.QueryFunction;
import unnamed.ReadResult;
import unnamed.SealTask;
import unnamed.SealedResult;
import unnamed.SecretItem;
import unnamed.SelectedHolder;
import unnamed.SelfPrivateMessage;
import unnamed.SelfPrivateResult;
import unnamed.SelfPublicMessage;
import unnamed.SelfPublicResult;
import unnamed.SentencePicks;
import unnamed.ServiceTask;
import unnamed.ShowCompositionAction;
import unnamed.SpellCorrector;
import unnamed.SpellingFix;
import unnamed.StringOps2;
import unnamed.StringOps;
import unnamed.StripButton;
import unnamed.SuggestionResult;
import unnamed.TaskRunnable;
import unnamed.TextSelectionController;
import unnamed.TextUtil;
import unnamed.TimedMessage;
import unnamed.RequestWrapper;
import unnamed.UnlockTask;
import unnamed.Vault;
import unnamed.WordSuggestion;

/**
 * Input method service that routes keys through pinyin composition or commits them directly, seals
 * and opens field or clipboard text, and records clipboard history.
 *
 * Input method service that keeps a separate text buffer for each input mode (compose, password,
 * phrase, emoji search) and redraws the keyboard panel and candidate strip from them.
 *
 * Input method service that keeps its own text buffer, candidate strip and popup notices, and
 * turns incoming events into prompts or unlocks.
 */
public final class CachetImeService extends InputMethodService
        implements ImeCallbacks2, KeyboardListener, ImeCallbacks, InputListener {
    /**
     * Last text passed to recordCommit. updatePrediction looks up the learned followers of this
     * word, and recordCommit learns a pair only while it is set, so clearComposition, by nulling
     * it, keeps a pair from forming across a cleared state.
     */
    public String pendingText;

    /**
     * Volatile because handleSpace rereads it while waiting, to stop early when the tag changes.
     * volatile, so a value written on another thread is seen here without locking.
     */
    public volatile String currentLanguageTag;

    /**
     * Pair of a model tag and the Runnable registered for it. handleSpace waits on lock until
     * first equals currentLanguageTag and then runs second, so a space can use the model's answer
     * for the input being composed.
     */
    public FieldKey pendingAction;

    /**
     * Set by onCreateInputView and null before it; every method that draws checks it and skips the
     * view work while it is null.
     */
    public KeyboardPanelView keyboardView;

    /**
     * Set in onCreate. readClipboard and onDestroy treat a null here as use before initialisation
     * and throw through Checks.throwUninitialized.
     */
    public ClipboardManager clipboardManager;

    /**
     * Clip text that was offered on the strip and then left behind. checkClipboard does not offer
     * text equal to this again, which keeps one copied text from reappearing at every new field.
     */
    public String lastClipSeen;

    /** Typed lookup code for the chaizi search. */
    public StringBuilder pinyinBuffer;

    /**
     * Password for the next seal to everyone. sealMessage hands it to SealTask, and
     * refreshSealPanel shows the password button as on while it is non-null.
     */
    public String fieldKey2;

    /**
     * Whether typing goes into the message area. The password and phrase modes return to MESSAGE
     * while it is set and to FIELD otherwise, onStartInputView turns off Rime's user dictionary
     * while it is set, and refreshSealPanel passes it to the panel.
     */
    public boolean sealMode;

    /**
     * Last id handed out by showNotice. Ids start at 1 and only grow, so each notice has its own
     * id for dismissNotice and the tasks that receive it.
     */
    public int noticeCount;

    /**
     * Items that renderClipList shows, each a SecretItem, PasswordItem or ConfirmItem.
     * decryptEntry hands this list to DecryptTask, and clearSearchUi sets it to null, after which
     * decryptEntry does nothing.
     */
    public ArrayList candidateBuffer;

    /**
     * Index in candidateBuffer of the entry that waits for a password. decryptEntry sets it
     * together with clipboardItem, and exitPasswordMode clears it.
     */
    public Integer lastSelectedIndex;

    public String statusText;

    /**
     * Entry that decryptEntry put on hold in OPEN_PASSWORD mode until a password is typed;
     * exitPasswordMode clears it.
     */
    public KeyRecord clipboardItem;

    /**
     * Counter that each DecryptTask receives as it starts; clearSearchUi increments it whenever
     * the list is dropped.
     */
    public int candidateRevision;

    /**
     * True while Rime holds composition text or candidates (set by applyRimeState) or while the
     * chaizi lookup opened by 'u' is active. Most key handling branches on it, and
     * resetComposition sets it false.
     */
    public boolean composingActive;

    /**
     * Uptime of the last commit or delete made by this service. onUpdateSelection clears strip
     * state only when more than 400 ms have passed since then, so the selection change caused by
     * our own commit does not wipe the candidates that the commit just produced.
     */
    public long lastCommitMillis;

    /**
     * Where commits go. The switches in commitToField, refreshInputView and getTextBeforeCursor
     * use its ordinal: 0 FIELD, 1 MESSAGE, 2 SEAL_PASSWORD, 3 OPEN_PASSWORD, 4 PHRASE, 5 SEARCH,
     * matching handleBackspace's switch by name. Reordering the enum would send text to the wrong
     * buffer.
     */
    public InputMode inputMode;

    public final StringBuilder symbolBuffer;

    /**
     * Typed password, shared by SEAL_PASSWORD and OPEN_PASSWORD; exitPasswordMode empties it.
     */
    public final StringBuilder passwordBuffer;

    /**
     * Text of the phrase being edited in PHRASE mode; selectPhrase loads the existing phrase into
     * it.
     */
    public final StringBuilder phraseBuffer;

    /**
     * Query typed in SEARCH mode; searchEmoji trims it, and exitSearchMode empties it.
     */
    public final StringBuilder commitBuffer;

    /**
     * Main-looper handler for delayed work such as the notice removal posted by openStateFor;
     * onDestroy drops everything still queued on it.
     */
    public final Handler mainHandler;

    /**
     * Single thread for sealing, opening, decrypting, unlocking and learning word pairs, so these
     * run one at a time in the order they were submitted.
     */
    public final ExecutorService executor;

    /**
     * Registered with the clipboard in onCreate and removed in onDestroy.
     */
    public final ClipChangeListener clipboardListener;
    /**
     * Added to Vault.listeners in onCreate and removed in onDestroy, each time while holding that
     * collection's lock.
     */
    public final ChangeListener cancelListener;

    /**
     * Monitor for the wait on pendingAction in handleSpace.
     */
    public final Object lock;

    public String lastInput;

    /**
     * Clip text that onClipChanged currently offers on the strip; flushClipboardText moves it to
     * lastClipSeen once the strip shows something else.
     */
    public String clipHistoryText;
    /**
     * True when updateAutoShift turned the shift on itself. Only then does it turn the shift off
     * again, so a shift the user pressed is kept.
     */
    public boolean shifted;

    /** Current cursor position in beforeCursorBuffer. */
    public int cursorPosition = 0;
    /**
     * One listener object, registered both in ClipHistory.listeners and in PhraseStore.listeners.
     */
    public final ChangeListener confirmListener;
    /**
     * Start of the app field's selection, taken from EditorInfo at start and from
     * onUpdateSelection afterwards. It is -1 when unknown, and moveCursor then falls back to
     * arrow-key events.
     */
    public int selectionStart;

    /**
     * What the strip currently shows. updateCandidates sets it and resetPrediction returns it to
     * NONE; the clearing code checks it so one kind of content is not wiped by another kind's
     * reset.
     */
    public ComposeState composeState;

    /**
     * While true, flushClipboardText leaves clipHistoryText in place.
     */
    public boolean shiftLocked;

    /** Text buffer edited by insertText and deleteBackward. */
    public final StringBuilder beforeCursorBuffer;

    /** Selection end in beforeCursorBuffer. */
    public int lastKeyCode = 0;

    /**
     * Highlighted strip index from the last update, never below 0; selectOrCommit picks it when
     * space commits.
     */
    public int fieldIndex;
    public PendingEntry pendingEntry;

    /**
     * The last 32 characters committed through recordCommit; updatePrediction predicts from the
     * ideographs at its end.
     */
    public final StringBuilder commitBuffer2;

    /**
     * The last CandidateUpdate handed to the panel.
     */
    public CandidateUpdate candidateList;
    public boolean cloudBusy;
    /**
     * Parallel to the chips of candidateList: entry i tells what chip i does when
     * selectCandidate(i) runs, so both lists must always be built in the same order.
     */
    public List candidates;
    /**
     * List of Rime's input and confirmed length for which the paging cache below is valid;
     * buildCandidates resets the cache when the pair differs.
     */
    public List cachedCandidateKey;
    /**
     * Number of Rime candidates on the first page when the cache key last changed.
     */
    public int candidateOffset;
    /**
     * Tag of the last model result. Its part before '|' is the 9: or a: token that queryCandidates
     * set, and extraSuggestions and pendingSuggestion are used only while it matches the current
     * input.
     */
    public String compositionContext;
    /**
     * Model spelling correction for the current input, valid only while hasPendingSuggestion is
     * true; queryCandidates and resetComposition clear both.
     */
    public SuggestionResult pendingSuggestion;
    public boolean hasPendingSuggestion;
    public String lastPrediction;
    /**
     * A highlight position chosen by the user; while it is set, buildCandidates computes no
     * highlight from a spelling correction.
     */
    public Integer manualHighlightIndex;
    /**
     * Caret position inside Rime's input, or null when the caret is at the end. handleKeyCode
     * edits the input at this position, and moveCursor moves it.
     */
    public Integer candidateIndex;
    /**
     * Cleared whenever the cache key changes.
     */
    public final ArrayList cachedCandidates;
    /**
     * Rime's isLastPage at the moment the cache key last changed.
     */
    public boolean cachedInputFlag;
    /**
     * Words from the model pass for the input named in compositionContext; updateSuggestions and
     * insertTopCandidates place them on the strip.
     */
    public List extraSuggestions;
    /**
     * Preedit replacements keyed by the text of the first candidate, used on the keypad while
     * compositionContext matches the input.
     */
    public Map pinyinOverrides;
    public String composingText;
    /**
     * Last clipboard text with sealed keys that checkClipboard opened on its own; the same text is
     * not opened automatically again.
     */
    public String lastClipText;
    public boolean pendingAutoCap;
    /**
     * Group index and phrase index being edited in PHRASE mode, with the phrase index null for a
     * new phrase; exitPhraseMode clears it.
     */
    public FieldKey autoCorrectPair;
    /**
     * Unlock results keyed by the hex of a request's salt. Each value pairs the sealed password
     * bytes with the elapsedRealtime at which it expires, and requestUnlock reuses an entry until
     * then.
     */
    public final LinkedHashMap candidateCache;
    /**
     * Added to Rime.reseters in onCreate and removed in onDestroy.
     */
    public final ChangeListener deleteRepeatTask;
    /**
     * End of the app field's selection, or -1 when unknown; moveCursor moves right from it.
     */
    public int cursorOffset;
    /**
     * Thread for the model passes that queryCandidates starts; onDestroy interrupts it before
     * anything else is released.
     */
    public final ExecutorService heavyExecutor;
    /**
     * Built around a ServiceTask. onDestroy and onFinishInputView do their normal work only while
     * getValue() returns null.
     */
    public final LiveStatus initState;
    /**
     * Mode that exitSearchMode returns to; MESSAGE becomes FIELD there when sealMode is off.
     */
    public InputMode lastInputMode;

    /** The timer presets in seconds, in the order the timer button steps through them. */
    public static final List durationSeconds = ArrayUtils.asList(new Integer[]{60, 600, 3600, 86400, 604800});
    /**
     * Thread for neural model lookups (ImeLookupTask, CandidateLookupTask), separate from
     * heavyExecutor so one kind of work does not queue behind the other.
     */
    public final ExecutorService workExecutor;
    /**
     * Neural model, used only once its ready flag is set.
     */
    public NeuralLM$Int8 neuralModel;
    public boolean hasPendingCandidates;
    public boolean inputLocked;
    /**
     * True from the start of a prediction lookup until resetComposition.
     */
    public boolean inputActive;
    /**
     * Generation counter. queryCandidates and resetComposition increment it, and each background
     * task receives the value current at its start, so results for older input can be told apart.
     */
    public long lastInputTime;
    /**
     * The generation at which the current prediction lookup started.
     */
    public long predictionRequestId;
    /**
     * Context and input, joined by '|', of the current prediction lookup; the static
     * updatePrediction places predictions only while this key still matches.
     */
    public String currentInput;
    /**
     * Words from that lookup, null until the lookup answers.
     */
    public List predictions;

    /**
     * Replaces the key area with a scrolling list of recipients for sealing: everyone first, then
     * contacts, then groups, each sorted with a CandidateScorer, and a back key at the end. A tap
     * on a row runs KeyClick with that target, and the keys stay hidden until the picker is
     * replaced.
     */
    public final void showRecipientPicker() {
        PublicMessage everyone = PublicMessage.INSTANCE;
        KeyboardPanelView host = keyboardView;
        // Without a panel there is nothing to draw into, so the picker is built only after
        // onCreateInputView.
        if (host != null) {
            List candidates = ArrayUtils.singletonList(everyone);
            Iterable contacts = CollectionOps.sortedWith(Vault.vault.contacts, new CandidateScorer((byte) 24));
            // Each contact becomes a KeyMessage target; the list is sized from the sorted contacts
            // up front.
            ArrayList targets = new ArrayList<>(CollectionSizes.sizeOrDefault(contacts, 10));

            for (Contact item : (Iterable<Contact>) contacts) {
                targets.add(new KeyMessage(item));
            }

            ArrayList withContacts = CollectionOps.plus(candidates, targets);
            Iterable groups = CollectionOps.sortedWith(Vault.vault.groups, new CandidateScorer((byte) 25));
            // Groups become KeyPairMessage targets, appended after the contacts, which gives the
            // order everyone, contacts, groups.
            ArrayList groupTargets = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));

            for (Group item : (Iterable<Group>) groups) {
                groupTargets.add(new KeyPairMessage(item));
            }

            ArrayList allTargets = CollectionOps.plus(withContacts, groupTargets);
            ColorScheme colors = host.theme;
            KeyboardViewFactory renderer = host.kit;
            // The key preview is hidden before the keys are removed, so no preview stays above the
            // list.
            renderer.hidePreview(null);
            ViewGroup pickerHost = host.keysHost;
            pickerHost.removeAllViews();
            LinearLayout column = new LinearLayout(host.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            TextView heading = new TextView(host.getContext());
            heading.setText(heading.getContext()
                    .getString(allTargets.isEmpty() ? R.string.kb_picker_empty : R.string.kb_picker_title));
            heading.setTextColor(colors.primaryText);
            heading.setTextSize(13.0F);
            heading.setPadding(renderer.dpToPx(12), renderer.dpToPx(8), renderer.dpToPx(12), renderer.dpToPx(8));
            column.addView(heading);

            for (MessageKind selectedTarget : (Iterable<MessageKind>) allTargets) {
                LinearLayout row = new LinearLayout(host.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(renderer.dpToPx(16), renderer.dpToPx(12), renderer.dpToPx(16), renderer.dpToPx(12));
                row.setBackground(renderer.createStateDrawable(colors.surfaceColor, 12));
                // Rows start with the person icon; groups and the everyone entry get their own
                // icons.
                int icon = R.drawable.ic_kb_person_add;
                if (selectedTarget instanceof KeyPairMessage) {
                    icon = R.drawable.ic_kb_group;
                } else if (Equality.areEqual(selectedTarget, everyone)) {
                    icon = R.drawable.ic_kb_everyone;
                }

                ImageView iconView = renderer.createIcon(icon, colors.accent, 20);
                LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(renderer.dpToPx(20), renderer.dpToPx(20));
                iconLayout.setMarginEnd(renderer.dpToPx(12));
                row.addView(iconView, iconLayout);
                TextView label = new TextView(row.getContext());
                // Everyone shows a longer label from resources, and every other target shows its
                // displayName.
                label.setText(Equality.areEqual(selectedTarget, everyone) ? row.getContext().getString(R.string.kb_target_everyone_long) : selectedTarget.displayName());
                label.setTextColor(colors.primaryText);
                label.setTextSize(17.0F);
                row.addView(label);
                row.setOnClickListener(new KeyClick(host, selectedTarget, (byte) 2));
                LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowLayout.setMargins(renderer.dpToPx(3), renderer.dpToPx(3), renderer.dpToPx(3), renderer.dpToPx(3));
                column.addView(row, rowLayout);
            }

            // Back key at the bottom of the list; KeyActionTask with the panel handles the tap.
            FrameLayout backButton = renderer.createTextKey(host.getContext().getString(R.string.kb_back), 1.0F, 21.0F, new KeyActionTask(host, (byte) 15));
            LinearLayout.LayoutParams backLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, renderer.dpToPx(46));
            backLayout.setMargins(renderer.dpToPx(3), renderer.dpToPx(6), renderer.dpToPx(3), 0);
            column.addView(backButton, backLayout);
            ScrollView scrollView = new ScrollView(host.getContext());
            scrollView.addView(column);
            // The height is fixed at four key rows, so a long list scrolls inside the panel
            // instead of making the panel taller.
            pickerHost.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, renderer.dpToPx(renderer.keyHeight * 4)));
        }
    }

    /**
     * Commits text after the composition: a pending candidate or the raw input goes first,
     * prediction, result or clip content on the strip is cleared, then the text is written and the
     * calculator checks for a trailing equals sign.
     */
    public final void commitAndReset(String text) {
        selectOrCommit();
        clearComposition(false);
        commitToField(text);
        tryCalculate();
    }

    /**
     * Starts sealing the app's field. Without a recipient the picker opens; with no selection and
     * an empty field a notice offers the line instead; the very first time a warning comes before
     * sealing, and afterwards sealSelection runs directly.
     */
    public final void sealField() {
        Vault vault = Vault.INSTANCE;
        // No recipient chosen yet, so the picker comes up and sealing waits for a choice.
        if (Vault.getTarget() == null) {
            showRecipientPicker();
            return;
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // A selection limits sealing to the selected text; flag 0 asks for the text without
        // styles.
        CharSequence selText = ic.getSelectedText(0);
        NoticeKind kind = NoticeKind.INFO;
        // Without a selection, the whole field is sealed, so it must not be empty.
        if (selText == null || selText.length() == 0) {
            FieldKey tc = getSurroundingText();
            // The field's text is joined from both sides of the cursor; a missing connection gives
            // null here.
            String text = tc != null ? TextUtil.concat((String) tc.first, tc.second) : null;
            if (text == null || StringOps.isBlank(text)) {
                String emptyNotice = this.getString(R.string.kb_seal_field_empty);
                // getClass() makes a null resource string fail at once instead of later.
                emptyNotice.getClass();
                showNotice(this, kind, emptyNotice, this.getString(R.string.kb_seal_field_use_line), null, null, null, new NoticeAction(this, (byte) 2), 56);
                return;
            }
        }

        // Vault.init in onCreate must have set prefs; a null here is treated as use before
        // initialisation and throws.
        SharedPreferences prefs = Vault.prefs;
        if (prefs == null) {
            Checks.throwUninitialized("prefs");
            throw null;
        }

        // Already warned once, so sealing goes ahead without asking.
        if (prefs.getBoolean("sealFieldWarned", false)) {
            sealSelection();
        } else {
            SharedPreferences warnPrefs = Vault.prefs;
            if (warnPrefs == null) {
                Checks.throwUninitialized("prefs");
                throw null;
            }

            // The flag is saved before the warning appears, so the warning is shown only once,
            // even if it is dismissed without a choice.
            warnPrefs.edit().putBoolean("sealFieldWarned", true).apply();
            String warning = this.getString(R.string.kb_seal_field_warning);
            warning.getClass();
            // Two choices: seal anyway runs NoticeAction 4 as the main action, and use the line
            // runs NoticeAction 3 as the second one.
            showNotice(this, kind, warning, this.getString(R.string.kb_seal_field_anyway), null, this.getString(R.string.kb_seal_field_use_line), new NoticeAction(this, (byte) 3), new NoticeAction(this, (byte) 4), 8);
        }
    }

    /**
     * Switches between full pinyin and shuangpin. The composition is dropped, the nine-key layout
     * and Rime's keypad mode are turned off, the choice is saved, and Rime's schema index becomes
     * the shuangpin scheme or 0 before Chinese input is switched on.
     */
    public final void setShuangpinMode(boolean enabled) {
        resetComposition();
        Vault vault = Vault.INSTANCE;
        // Shuangpin here is a full-keyboard scheme, so the keypad setting is turned off together
        // with it.
        Vault.setNineKeyEnabled(false);
        SharedPreferences prefs = Vault.prefs;
        if (prefs == null) {
            Checks.throwUninitialized("prefs");
            throw null;
        } else {
            prefs.edit().putBoolean("shuangpin", enabled).apply();
            Rime rime = Rime.INSTANCE;
            rime.setT9Mode(false);
            int scheme = enabled ? Vault.getShuangpinScheme() : 0;
            // The index is always stored; the schema is applied only when the index changed, and
            // only when Rime is ready.
            if (Rime.schemaIndex != scheme) {
                Rime.schemaIndex = scheme;
                if (Rime.isReady()) {
                    rime.applySchema();
                }
            }

            // enableChineseMode clears strip state and turns Chinese on if it was off.
            this.enableChineseMode();
        }
    }

    /**
     * Space key. While composing, it first gives a model action registered for the current input a
     * chance to run and then commits the highlighted candidate; otherwise it writes a plain space
     * and updates the shift.
     */
    public final void handleSpace() {
        try {
            if (composingActive) {
                String tag = currentLanguageTag;
                // A null tag means no model pass has been started for this composition, so there
                // is nothing to wait for.
                if (tag != null) {
                    // Waits up to 300 ms for the action registered under the current tag.
                    long deadline = SystemClock.uptimeMillis() + 300L;
                    Runnable r = null;
                    Object monitor = this.lock;
                    synchronized (monitor) {
                        // Loops while the registered action belongs to another tag. After every
                        // wakeup the condition is checked again, and the loop ends at the deadline
                        // or as soon as currentLanguageTag changes.
                        while (!Equality.areEqual(pendingAction != null ? (String) pendingAction.first : null, tag)) {
                            long remaining = deadline - SystemClock.uptimeMillis();
                            if (remaining <= 0L || !Equality.areEqual(currentLanguageTag, tag)) {
                                break;
                            }
                            // wait releases lock while sleeping, so another thread can take the
                            // lock to set pendingAction.
                            lock.wait(remaining);
                        }

                        FieldKey tp = pendingAction;
                        if (tp != null) {
                            Object tagHeld = tp.first;
                            if (Equality.areEqual(tagHeld, tag)) {
                                // The action is taken only when its tag still matches, and it runs
                                // after the lock is released, so it cannot hold up a thread that
                                // needs the lock.
                                r = (Runnable) tp.second;
                            }
                        }
                    }

                    if (r != null) {
                        r.run();
                    }
                }

                // Whatever the action did, space then commits as if no action existed: the
                // highlighted candidate, or the raw input.
                selectOrCommit();
            } else {
                // Not composing: prediction, result or clip content is cleared before the space is
                // written.
                clearComposition(false);
                commitToField(" ");
                updateAutoShift();
            }
        } catch (Throwable failure) {
            // rethrow passes the failure on unchanged, including the checked InterruptedException
            // from wait, without a throws clause here.
            throw rethrow(failure);
        }
    }

    /**
     * Handles a key that produces text. With pinyin available, letters go to the chaizi lookup
     * while it is open and to Rime otherwise, '=' after an expression and 'u' get special
     * handling, and a space selects while composing. Everything else commits any composition first
     * and is then written as typed, followed by a calculator check.
     */
    public final void handleKey(String text) {
        // Only one-character key texts can compose; longer ones go straight to the plain commit at
        // the end.
        Character typed = text.length() == 1 ? Character.valueOf(text.charAt(0)) : null;
        if (canComposePinyin() && typed != null) {
            // pinyinBuffer is non-null only while the chaizi lookup started by 'u' is open.
            StringBuilder buffer = pinyinBuffer;
            if (buffer != null) {
                LetterRange alphabet = new LetterRange('a', 'z');
                if ('a' <= typed && typed <= alphabet.last) {
                    // Lowercase letters extend the lookup code and reload its candidates.
                    buffer.append(typed.charValue());
                    loadChaizi();
                    return;
                }

                // An apostrophe is swallowed while the lookup is open.
                if (typed == '\'') {
                    return;
                }

                // Any other key commits the lookup's highlighted character first and then falls
                // through to the checks below, so a comma typed after a lookup still ends up as a
                // comma.
                selectOrCommit();
            }

            // '=' is written directly, without Rime, when the text before the cursor with '='
            // appended evaluates; tryCalculate then offers the result as a candidate.
            if (typed == '=' && !composingActive && Calculator.evaluate(this.getTextBeforeCursor(64) + "=") != null) {
                clearComposition(false);
                commitToField("=");
                tryCalculate();
                return;
            }

            // 'u' at the start of a composition opens the chaizi lookup instead of going to Rime,
            // but only on the full keyboard, in full pinyin, with the database open; the empty
            // lookup shows its hint.
            if (typed == 'u' && !composingActive && !isT9Enabled()) {
                Vault vault = Vault.INSTANCE;
                if (!Vault.isShuangpinEnabled()) {
                    EmojiDatabase emoji = EmojiDatabase.INSTANCE;
                    if (EmojiDatabase.isOpen()) {
                        pinyinBuffer = new StringBuilder();
                        composingActive = true;
                        loadChaizi();
                        return;
                    }
                }
            }

            LetterRange letters = new LetterRange('a', 'z');
            // Lowercase letters and the listed ASCII punctuation go to Rime through handleKeyCode,
            // which writes them itself if Rime does not take them. Uppercase letters and digits
            // are not in the set and fall through.
            if ('a' <= typed && typed <= letters.last || StringOps.containsChar(",.?!:;'\"()<>[]{}\\/~@#$%^&*-_=+|`", typed)) {
                handleKeyCode(typed.charValue());
                return;
            }

            // Space while composing picks the highlighted candidate instead of being typed.
            if (typed == ' ' && composingActive) {
                selectOrCommit();
                return;
            }

            // Any other key, such as a digit typed mid-composition, commits the composition first
            // so the character lands after it.
            if (composingActive) {
                selectOrCommit();
            }
        }

        // Plain commit for everything not handled above, and for every key when pinyin is
        // unavailable.
        clearComposition(false);
        commitToField(text);
        tryCalculate();
    }

    /**
     * Opens a public key entry off the main thread: a timer notice is shown and its id is handed
     * to OpenTask together with the entry and token, which is null when no password was asked for.
     */
    public final void unlockTarget(KeyRecord entry, String token) {
        String unlocking = this.getString(R.string.kb_unlocking);
        unlocking.getClass();
        int id = showNotice(this, NoticeKind.TIMER, unlocking, (String) null, (Long) null, (String) null, null, null, 124);
        OpenTask task = new OpenTask(this, entry, token, id, (byte) 1);
        executor.execute((Runnable) task);
    }

    /**
     * Opens the sealed items found in tokens. Several are opened together on the executor behind a
     * timer notice; a single one is opened at once on the calling thread and shown through
     * handleEvent; none, or one that cannot be opened, shows a notice only when showEmptyNotice is
     * set.
     */
    public final void openClipboardItems(String tokens, boolean showEmptyNotice) {
        List parsed = tokens != null ? CachetCrypto.parseUniqueKeys(tokens) : null;
        // Null tokens or no keys give an empty list, which the single-item branch treats as
        // nothing to open.
        List entries = parsed != null ? parsed : EmptyItems.INSTANCE;
        if (entries.size() > 1) {
            NoticeKind kind = NoticeKind.TIMER;
            // The notice names the number of items being opened.
            String notice = this.getString(R.string.multi_opening, Integer.valueOf(entries.size()));
            notice.getClass();
            int id = showNotice(this, kind, notice, (String) null, (Long) null, (String) null, null, null, 124);
            CipherProvider provider = Vault.vault;
            OpenTask task = new OpenTask(this, entries, provider, id, (byte) 0);
            executor.execute((Runnable) task);
        } else {
            SealedResult entry = (SealedResult) CollectionOps.firstOrNull(entries);
            // A single item is opened with CachetCrypto.open on the calling thread; a null result
            // means it could not be opened.
            DecryptResult packet = entry != null ? CachetCrypto.open(entry, Vault.vault) : null;
            if (packet == null) {
                if (showEmptyNotice) {
                    String nothing = this.getString(R.string.kb_clipboard_nothing);
                    nothing.getClass();
                    showNotice(this, NoticeKind.INFO, nothing, null, null, null, null, null, 124);
                }

                return;
            }

            handleEvent(packet, null);
        }

    }

    /**
     * Opens item index of the clip list. An entry that needs a password and has none switches to
     * OPEN_PASSWORD and is held in clipboardItem with its index until one is typed; otherwise
     * DecryptTask runs with text on the executor.
     */
    public final void decryptEntry(int index, KeyRecord entry, String text) {
        if (entry.needsPassword() && text == null) {
            switchInputMode(InputMode.OPEN_PASSWORD);
            this.clipboardItem = entry;
            this.lastSelectedIndex = index;
        } else {
            ArrayList candidates = this.candidateBuffer;
            // The list has been dropped (clearSearchUi), so there is nothing to update.
            if (candidates == null) {
                return;
            }

            // The revision and the list are captured now, before the task runs.
            int revision = this.candidateRevision;
            DecryptTask task = new DecryptTask(this, entry, text, revision, candidates, index);
            this.executor.execute((Runnable) task);
        }

    }

    /**
     * Builds the marker for an opened item. With a duration, the detail gets ' · ' and the
     * wall-clock time the item lasts until, and a TaskRunnable that removes it is posted for when
     * the duration ends.
     */
    public final ClipMarker openStateFor(String tag, String text, String detail, Long durationMs) {
        if (durationMs != null) {
            SystemClock.elapsedRealtime();
        }

        if (durationMs != null) {
            // The expiry is shown as wall-clock time: durationMs 600000 gives now plus 600
            // seconds, formatted by formatTime.
            long now = System.currentTimeMillis() / 1000L;
            String until = this.getString(R.string.kb_clip_until, this.formatTime(durationMs / 1000L + now));
            detail = detail + " \u00b7 " + until;
        }

        ClipMarker marker = new ClipMarker(text, detail);
        if (durationMs != null) {
            // Removes the notice again once its duration has passed.
            TaskRunnable removal = new TaskRunnable(this, tag, marker, (byte) 2);
            long duration = durationMs;
            // A negative duration posts the removal at once.
            long delay = duration < 0L ? 0L : duration;
            this.mainHandler.postDelayed(removal, delay);
        }

        return marker;
    }

    /**
     * Writes text to wherever inputMode sends it and then refreshes whatever depends on that text.
     */
    public final void commitToField(String text) {
        // Stamped before writing, so the onUpdateSelection that this commit triggers falls inside
        // its 400 ms window.
        this.lastCommitMillis = SystemClock.uptimeMillis();
        // Ordinal 0 writes to the app's field and 1 to the message buffer. 2 and 3 share
        // passwordBuffer, 4 uses phraseBuffer and 5 uses commitBuffer.
        switch (inputMode.ordinal()) {
            case 0:
                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    ic.commitText(text, 1);
                }
                break;
            case 1:
                insertText(text);
                break;
            case 2:
            case 3:
                passwordBuffer.append(text);
                break;
            case 4:
                phraseBuffer.append(text);
                break;
            case 5:
                commitBuffer.append(text);
                break;
            default:
                // Reached only if InputMode gains a constant that has no case here.
                Checks.unreachable();
                return;
        }

        this.onTextChanged();
    }

    /**
     * Whether letters may be composed as pinyin: Chinese on, Rime ready and no password being
     * typed. In OPEN_PASSWORD it is false, so the letters of a password are written as typed.
     */
    public final boolean canComposePinyin() {
        boolean allowed;
        label30:
        {
            Vault vault = Vault.INSTANCE;
            if (Vault.isChineseEnabled()) {
                Rime rime = Rime.INSTANCE;
                if (Rime.isReady() && (this.inputMode != InputMode.SEAL_PASSWORD && inputMode != InputMode.OPEN_PASSWORD)) {
                    allowed = true;
                    break label30;
                }
            }

            allowed = false;
        }

        return allowed;
    }

    /**
     * Label for an opened item's metadata: own items take precedence, then burned ones (state 1),
     * else the read count.
     */
    public final String describeMetadata(ReadResult result) {
        String label;
        if (result.own) {
            label = this.getString(R.string.kb_meta_own);
        } else if (result.state == 1) {
            label = this.getString(R.string.kb_meta_burned);
        } else {
            int reads = result.reads;
            label = this.getString(R.string.kb_meta_reads, reads);
        }

        // getClass() makes a null label fail here.
        label.getClass();
        return label;
    }

    /**
     * Records the current text clip in ClipHistory when history is on, the clip is not marked
     * sensitive and its fingerprint is not yet in seenHashes; image clips and empty clipboards are
     * ignored.
     */
    public final void readClipboard() {
        ClipData primaryClip;
        label35:
        {
            try {
                ClipboardManager manager = clipboardManager;
                if (manager == null) {
                    Checks.throwUninitialized("clipboard");
                    throw null;
                }

                // getPrimaryClip can throw SecurityException when clipboard access is refused; the
                // catch below treats that like an empty clipboard.
                primaryClip = manager.getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    break label35;
                }
            } catch (SecurityException e) {
            }

            primaryClip = null;
        }

        if (primaryClip != null) {
            ClipHistory history = ClipHistory.INSTANCE;
            ClipData clip = primaryClip;
            String textItem = null;
            // Image clips are skipped; other clips are turned into text with coerceToText, which
            // may return null.
            if (!clip.getDescription().hasMimeType("image/*")) {
                CharSequence coerced = clip.getItemAt(0).coerceToText(this);
                if (coerced != null) {
                    textItem = coerced.toString();
                }
            }

            ClipDescription description = clip.getDescription();
            String val = textItem;
            if (val != null) {
                if (ClipHistory.isEnabled()) {
                    // Clips marked as sensitive are never recorded.
                    boolean sensitive = false;
                    BaseBundle info = description != null ? description.getExtras() : null;
                    if (info != null) {
                        int sdk = Build.VERSION.SDK_INT;
                        // IS_SENSITIVE is the platform extra that apps set on clips such as
                        // passwords.
                        sensitive = info.getBoolean("android.content.extra.IS_SENSITIVE");
                    }

                    if (!sensitive) {
                        Set seen = ClipHistory.seenHashes;
                        boolean alreadySeen = false;
                        // seenHashes is shared with ClipHistory, so the lookup holds its lock.
                        synchronized (seen) {
                            alreadySeen = seen.contains(ClipHistory.fingerprint(val));
                        }

                        if (!alreadySeen) {
                            // The clip is handed to ClipHistory.update inside a ClipTask.
                            history.update(new ClipTask(val, (byte) 0));
                        }
                    }
                }
            }
        }

    }

    // ---- Candidates -------------------------------------------------------

    public final void refreshSuggestions() {
        // English suggestions while nothing is composed: words that follow the previous word,
        // completions and corrections of the word being typed, emojis and a saved phrase, shown in
        // SUGGESTING state.
        ComposeState state = ComposeState.SUGGESTING;
        // Starts as the shared empty list; it is also the fallback for failed queries below, and
        // is replaced once there are word suggestions.
        List candidates = EmptyItems.INSTANCE;
        // Only with prediction on and no composition; the check inside also needs the word
        // database open and a field type that allows prediction.
        if (!!Vault.isPredictEnabled() && !composingActive) {
            if (EmojiDatabase.isOpen() && isPredictiveInputAllowed()) {
                String input = currentWord();
                String before = getTextBeforeCursor(80);
                // Step back over the word being typed.
                int typedStart;
                // Steps back over ASCII letters and apostrophes: the two range tests let only
                // 'a'..'z', 'A'..'Z' and '\'' through. In 'see you tom' typedStart stops at 8,
                // just before 'tom'.
                for (typedStart = before.length(); typedStart > 0; typedStart--) {
                    char c = before.charAt(typedStart - 1);
                    if (('a' > c || c >= '{') && ('A' > c || c >= '[') && c != '\'') {
                        break;
                    }
                }
                // Then over the spaces in front of it.
                int previousEnd;
                // In the same example previousEnd stops at 7, before the space.
                for (previousEnd = typedStart; previousEnd > 0 && before.charAt(previousEnd - 1) == ' '; previousEnd--) {}
                String lastWord;
                if (previousEnd != typedStart) {
                    int previousStart;
                    // Back over the previous word: in 'see you tom' previousStart stops at 4,
                    // giving 'you'. No letters before the spaces, as after a comma, means no
                    // previous word.
                    for (previousStart = previousEnd; previousStart > 0; previousStart--) {
                        char c = before.charAt(previousStart - 1);
                        if (('a' > c || c >= '{') && ('A' > c || c >= '[') && c != '\'') {
                            break;
                        }
                    }
                    if (previousStart != previousEnd) {
                        String word = before.substring(previousStart, previousEnd).toLowerCase(Locale.ROOT);
                        // Trim apostrophes from both ends.
                        char[] trimChars = {'\''};
                        int endIndex = word.length() - 1;
                        int startIndex = 0;
                        boolean startFound = false;
                        // Scans inward from both ends: "'you'" gives startIndex 1 and endIndex 3,
                        // so 'you'. A word of only apostrophes ends up empty and becomes null.
                        while (startIndex <= endIndex) {
                            boolean match = ArrayUtils.contains(trimChars, word.charAt(!startFound ? startIndex : endIndex));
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
                    SQLiteDatabase db = EmojiDatabase.database;
                    Iterable rows;
                    if (db == null) {
                        rows = candidates;
                    } else {
                        Object result;
                        try {
                            // Next words after lastWord, ordered by the third column and then the
                            // second, at most 120 rows; each row becomes a pair of the word entry,
                            // holding the second column as frequency, and the third column as
                            // score.
                            Cursor cursor = db.rawQuery("SELECT e.w, e.f, n.s FROM english_next n JOIN english e ON e.lw = n.w WHERE n.p = ? ORDER BY n.s DESC, e.f DESC LIMIT 120",
                                    args);
                            try {
                                CandidateBuilder list = ArrayUtils.newListBuilder();
                                while (cursor.moveToNext()) {
                                    String word = cursor.getString(0);
                                    int frequency = cursor.getInt(1);
                                    CandidateEntry entry = new CandidateEntry(frequency, word, true);
                                    Integer score = cursor.getInt(2);
                                    list.add(new FieldKey(entry, score));
                                }
                                result = ArrayUtils.build(list);
                            } catch (Throwable error) {
                                CloseableUtils.closeFinally(cursor, error);
                                throw error;
                            }
                            cursor.close();
                        } catch (Throwable failure) {
                            result = new FailedResult(failure);
                        }
                        // A failed query, like a missing database, leaves no next words.
                        rows = (List) (result instanceof FailedResult ? candidates : result);
                    }
                    // Groups rows by lowercase spelling in order of first appearance, so 'Paris'
                    // and 'paris' count as one word.
                    LinkedHashMap byLowercase = new LinkedHashMap<>();
                    for (Object row : rows) {
                        String key = ((CandidateEntry) ((FieldKey) row).first).word.toLowerCase(Locale.ROOT);
                        Object group = byLowercase.get(key);
                        if (group == null) {
                            group = new ArrayList<>();
                            byLowercase.put(key, group);
                        }
                        ((List) group).add(row);
                    }
                    Iterable groups = (Iterable) byLowercase.values();
                    ArrayList preferred = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
                    for (List group : (Iterable<List>) groups) {
                        // Prefer the spelling that is already all lowercase.
                        Iterator iterator = group.iterator();
                        Object match;
                        String word;
                        String lower;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            word = ((CandidateEntry) ((FieldKey) match).first).word;
                            lower = word.toLowerCase(Locale.ROOT);
                        } while (!word.equals(lower));
                        // When no spelling in the group is all lowercase, as with only 'NASA', the
                        // group's first row is used.
                        FieldKey pick = (FieldKey) match;
                        if (pick == null) {
                            pick = (FieldKey) CollectionOps.first(group);
                        }
                        preferred.add(pick);
                    }
                    // Sorted with CandidateScorer variant 14, cut to 60 and turned into Candidate
                    // pairs that keep their score.
                    Iterable ranked = CollectionOps.take(CollectionOps.sortedWith(preferred, new CandidateScorer((byte) 14)), 60);
                    ArrayList converted = new ArrayList<>(CollectionSizes.sizeOrDefault(ranked, 10));
                    nextWords = converted;
                    for (FieldKey pair : (Iterable<FieldKey>) ranked) {
                        CandidateEntry entry = (CandidateEntry) pair.first;
                        int score = ((Number) pair.second).intValue();
                        Candidate candidate = new Candidate(entry.word, entry.weight);
                        Integer boxed = score;
                        converted.add(new FieldKey(candidate, boxed));
                    }
                } else {
                    nextWords = null;
                }
                if (nextWords == null) {
                    nextWords = candidates;
                }
                // A word is being typed. The loop below first checks that every character is a
                // letter or apostrophe; any other character, or more than 24 characters, leaves no
                // word suggestions.
                if (input.length() > 0) {
                    if (input.length() != 0) {
                        int index = 0;
                        // The work runs once index reaches the end of the word, after which the
                        // loop breaks.
                        while (true) {
                            if (index >= input.length()) {
                                if (input.length() > 24) {
                                    break;
                                }
                                String query = input.toLowerCase(Locale.ROOT);
                                int mapCapacity = MapCapacity.mapCapacity(CollectionSizes.sizeOrDefault(nextWords, 10));
                                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                                // Map from each next word to its capped score, sized from the list
                                // but with a capacity of at least 16.
                                LinkedHashMap bigramScores = new LinkedHashMap<>(capacity);
                                for (FieldKey pair : (List<FieldKey>) nextWords) {
                                    Candidate candidate = (Candidate) pair.first;
                                    // Score 99 gives log10(100) × 15 = 30 and score 999 gives 45;
                                    // anything above that stays at 45.
                                    int score = ((Number) pair.second).intValue();
                                    String key = candidate.word.toLowerCase(Locale.ROOT);
                                    // Bigram score, scaled logarithmically and capped at 45.
                                    bigramScores.put(key, Math.min(45, (int) Math.round(Math.log10(score + 1.0) * 15.0)));
                                }
                                // best collects the scored suggestions;
                                // SpellCorrector.addCandidate and addScoredCandidate fill it from
                                // the three sources below.
                                HashMap best = new HashMap<>();
                                // Dictionary completions for the query, with 12 as the limit.
                                Iterable completions = EmojiDatabase.searchEnglishWords(query, 12);
                                ArrayList completionCandidates = new ArrayList<>(CollectionSizes.sizeOrDefault(completions, 10));
                                for (CandidateEntry entry : (Iterable<CandidateEntry>) completions) {
                                    completionCandidates.add(new Candidate(entry.word, entry.weight));
                                }
                                Iterator iterator = completionCandidates.iterator();
                                while (iterator.hasNext()) {
                                    SpellCorrector.addCandidate(input, bigramScores, best, (Candidate) iterator.next());
                                }
                                // Next words that start with the query compete as well, ignoring
                                // case.
                                for (FieldKey pair : (Iterable<FieldKey>) nextWords) {
                                    Candidate candidate = (Candidate) pair.first;
                                    String key = candidate.word.toLowerCase(Locale.ROOT);
                                    if (StringOps2.startsWith(key, query, false)) {
                                        SpellCorrector.addCandidate(input, bigramScores, best, candidate);
                                    }
                                }
                                // Single edits of the query are tried only from two letters on.
                                if (query.length() >= 2) {
                                    // Single-edit variants of the query with their cost.
                                    HashMap editCosts = new HashMap<>();
                                    int queryLength = query.length();
                                    int next;
                                    for (int position = 0; position < queryLength; position = next) {
                                        // Neighboring keys cost less to substitute.
                                        Set near = SpellCorrector.neighbors(query.charAt(position));
                                        int endPenalty;
                                        if (position == query.length() - 1) {
                                            endPenalty = 30;
                                        } else {
                                            endPenalty = 0;
                                        }
                                        // Substitution with every other letter: 25 for a
                                        // neighbouring key, 60 otherwise, plus 30 at the last
                                        // position.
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
                                        // Deletion costs 35, or 65 at the last position.
                                        next = position + 1;
                                        String deleted = StringOps.removeRange(query, position, next).toString();
                                        SpellCorrector.addVariant(query, editCosts, deleted, endPenalty + 35);
                                        // Swapping two adjacent letters costs 30 anywhere.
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
                                    // Insertion at every position, the end included, costs 35, or
                                    // 15 for an apostrophe: 'dont' gives "don't" at cost 15.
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
                                    // Only variants that the word table knows survive; each is
                                    // scored as its weight minus its edit cost.
                                    Map known = EmojiDatabase.loadWordFrequencies(editCosts.keySet());
                                    for (Map.Entry entry : (Set<Map.Entry>) editCosts.entrySet()) {
                                        String key = (String) entry.getKey();
                                        int cost = ((Number) entry.getValue()).intValue();
                                        CandidateEntry found = (CandidateEntry) known.get(key);
                                        Candidate candidate = found != null ? new Candidate(found.word, found.weight) : null;
                                        if (candidate != null) {
                                            SpellCorrector.addScoredCandidate(input, bigramScores, best, candidate, candidate.score - cost);
                                        }
                                    }
                                }
                                Set entries = best.entrySet();
                                // The five best by CandidateScorer variant 10 become the word
                                // suggestions.
                                Iterable top = CollectionOps.take(CollectionOps.sortedWith((Iterable) entries,
                                        new CandidateScorer((byte) 10)), 5);
                                ArrayList results = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                                candidates = results;
                                for (Map.Entry entry : (Iterable<Map.Entry>) top) {
                                    results.add((String) entry.getKey());
                                }
                                break;
                            }
                            char c = input.charAt(index);
                            // Any character other than a letter or apostrophe ends the loop
                            // without suggestions.
                            if (!Character.isLetter(c) && c != '\'') {
                                break;
                            }
                            index++;
                        }
                    }
                } else {
                    // No word typed: right after a space the five top next words are offered;
                    // after any other character nothing is.
                    if (before.endsWith(" ")) {
                        Iterable top = CollectionOps.take(nextWords, 5);
                        ArrayList results = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                        candidates = results;
                        for (FieldKey pair : (Iterable<FieldKey>) top) {
                            results.add(((Candidate) pair.first).word);
                        }
                    }
                }
                // With "Suggest emoji" on, the emojis keyed by the typed word follow the words.
                if (input.length() != 0 && Vault.isEmojiSuggestEnabled()) {
                    // A new ArrayList is made before adding, so the list built above is never
                    // changed.
                    candidates = new ArrayList(candidates);
                    for (Object found : EmojiDatabase.searchEmoji(input.toLowerCase(Locale.ROOT), 3)) {
                        candidates.add(((EmojiSuggestion) found).emoji);
                    }
                }
                String phrase;
                if (input.length() != 0) {
                    if (PhraseStore.prefs != null) {
                        // The first of up to four saved phrases matching the word that is not
                        // marked excluded.
                        Iterator iterator = PhraseStore.matching(input.toLowerCase(Locale.ROOT), 4).iterator();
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
                // Nothing to show: the strip is cleared only if it shows suggestions, so
                // predictions, a result or a clip stay.
                if (candidates.isEmpty() && phrase == null) {
                    if (composeState == state) {
                        resetPrediction();
                    }
                    return;
                }
                // Chips and the suggestion list are built from the same words in the same order,
                // with the phrase last in both, so index i means the same entry in each.
                ArrayList chips = new ArrayList<>(CollectionSizes.sizeOrDefault(candidates, 10));
                for (String word : (List<String>) candidates) {
                    chips.add(new StripCandidate(6, word, null));
                }
                ArrayList allChips = CollectionOps.plus(chips,
                        ArrayUtils.listOfNotNull(phrase != null ? new StripCandidate(6, phrase, null) : null));
                CandidateUpdate strip = new CandidateUpdate(null, allChips, 0, null, null, null, null, null, 504);
                ArrayList suggestions = new ArrayList<>(CollectionSizes.sizeOrDefault(candidates, 10));
                for (String word : (List<String>) candidates) {
                    suggestions.add(new WordSuggestion(word));
                }
                updateCandidates(state, strip, CollectionOps.plus(suggestions,
                        ArrayUtils.listOfNotNull(phrase != null ? new PhraseSuggestion(phrase) : null)));
                return;
            }
        }
        // Prediction off, a composition running or prediction not allowed: suggestions still on
        // the strip are cleared the same way.
        if (composeState == state) {
            resetPrediction();
        }
    }

    public final void refreshInputView() {
        KeyboardPanelView kv = keyboardView;
        if (kv == null) return;

        // Enter breaks the line while nothing is composed.
        kv.setLineBreak(shouldHandleEnterAsSend());

        switch (inputMode.ordinal()) {
            case 0: {
                // FIELD: the app shows the text, so the text area is emptied and enter gets no
                // override label.
                KeyboardPanelView.setInputState(kv, "", null, null, false, 0, 0, 0, 508);
                kv.setEnterLabel(null);
                break;
            }
            case 1: {
                StringBuilder sb = beforeCursorBuffer;
                // Cursor and selection end are clamped first, the cursor into the buffer and the
                // end between cursor and buffer end, so a stale position cannot point past the
                // text.
                int start = cursorPosition = MathUtils.clamp(cursorPosition, 0, sb.length());
                lastKeyCode = MathUtils.clamp(lastKeyCode, start, sb.length());

                KeyboardPanelView.setInputState(kv, sb.toString(), getString(R.string.kb_compose_hint), null, false, 0, cursorPosition, lastKeyCode, 124);

                String hint = null;
                if (sb.length() != 0) {
                    // Enter offers sending only once there is text.
                    hint = getString(R.string.kb_seal_send);
                }
                kv.setEnterLabel(hint);
                break;
            }
            case 2: {
                String text = passwordBuffer.toString();
                int codePointCount = text.codePointCount(0, text.length());

                // Stays null when the password is long enough and not only digits.
                PasswordIssue problem = null;
                check: {
                    if (codePointCount >= 8) {
                        for (int index = 0; index < text.length(); index++) {
                            char ch = text.charAt(index);
                            // ':' follows '9', so this is a test for a non-digit; a single
                            // non-digit leaves problem null.
                            if ('0' > ch || ch >= ':') {
                                break check;
                            }
                        }
                        problem = PasswordIssue.ONLY_DIGITS;
                    } else {
                        problem = PasswordIssue.TOO_SHORT;
                    }
                }

                String status;
                if (text.length() == 0) {
                    status = getString(R.string.password_rule);
                } else if (problem == PasswordIssue.TOO_SHORT) {
                    // Shows how many characters are missing, counted in code points: 'abc' gives
                    // 5.
                    status = getString(R.string.password_too_short,
                            Integer.valueOf(8 - text.codePointCount(0, text.length())));
                } else if (problem == PasswordIssue.ONLY_DIGITS) {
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
                KeyboardPanelView.setInputState(kv, commitBuffer.toString(), getString(R.string.kb_emoji_search_hint), null, false, R.drawable.ic_kb_search, 0, 0, 412);
                kv.setEnterLabel(getString(R.string.kb_action_done));
                // While composing in the search box the strip keeps the composition's candidates
                // instead of emoji results.
                if (!composingActive) {
                    searchEmoji();
                }
                break;
            }
            default: {
                Checks.unreachable();
                return;
            }
        }

        // No language key while a password is typed, where canComposePinyin is false anyway.
        boolean noLanguageToggle = inputMode == InputMode.SEAL_PASSWORD || inputMode == InputMode.OPEN_PASSWORD;
        kv.setLanguageKeyEnabled(!noLanguageToggle);

        // Outside the field, shift and suggestions follow the text area here; in the field,
        // onUpdateSelection and onTextChanged handle them.
        if (inputMode != InputMode.FIELD) {
            updateAutoShift();
            refreshSuggestions();
        }
    }

    public final void refreshSealPanel() {
        KeyboardPanelView kv = keyboardView;
        if (kv == null) return;

        // Panel state follows Vault: private mode, target and timer.
        MessageKind target = Vault.getTarget();
        kv.setPrivateMode(Vault.isPrivateMode());
        kv.setTarget(target);

        String timerDisplay;
        // Timer in seconds. The five presets have their own labels, 0 shows none, and any other
        // value is formatted: 7200 gives 2 hours.
        int seconds = Vault.getTimer();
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
                timerDisplay = formatDuration(seconds);
                break;
            }
        }
        kv.setTimer(timerDisplay);

        // Burn and password apply only to everyone, so both buttons are hidden for a contact or a
        // group.
        boolean isOpen = Equality.areEqual(target, PublicMessage.INSTANCE);
        boolean isBurnEnabled = Vault.isBurnEnabled();
        // The password counts as set while one is stored or while one is being typed in
        // SEAL_PASSWORD.
        boolean isPasswordSet = fieldKey2 != null || inputMode == InputMode.SEAL_PASSWORD;

        CandidateStrip toolbar = kv.toolbar;
        StripButton passwordButton = toolbar.passwordButton;
        StripButton burnButton = toolbar.burnButton;

        burnButton.view.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        passwordButton.view.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        burnButton.setState(isBurnEnabled ? ButtonState.ON : ButtonState.PLAIN, null);
        passwordButton.setState(isPasswordSet ? ButtonState.ON : ButtonState.PLAIN, null);

        kv.setSealMode(sealMode);
    }

    /**
     * Shows what opening produced. Public keys may first ask for a password or a read-once
     * confirmation; private and group messages are shown and make their sender the next target;
     * pairing and group messages offer the matching step; NotKnown shows as locked.
     */
    public final void handleEvent(DecryptResult event, Long remainingMs) {
        NoticeKind kind = NoticeKind.LOCKED;
        if (event instanceof KeyResult) {
            KeyRecord key = ((KeyResult) event).key;
            // A key that KeyCache reports as burned only gets the consumed notice.
            if (KeyCache.isBurned(key)) {
                showNotice(
                    this,
                    NoticeKind.TIMER,
                    getString(R.string.kb_consumed),
                    null,
                    null,
                    null,
                    null,
                    null,
                    124
                );
            } else if (key.needsPassword()) {
                // Needs a password: the locked notice says so, with the burn note added when the
                // key burns on read, and AcceptHandler variant 2 asks for the password.
                String message = TextUtil.concat(
                    getString(R.string.kb_public_needs_password),
                    key.burnsOnRead() ? TextUtil.concat(" \u00b7 ", getString(R.string.kb_note_burn)) : ""
                );

                showNotice(
                    this,
                    kind,
                    message,
                    getString(R.string.kb_enter_password),
                    null,
                    null,
                    null,
                    new AcceptHandler(event, this, (byte) 2),
                    56
                );
            } else if (key.burnsOnRead() && !KeyCache.hasOwnKey(key)) {
                // A read-once key that KeyCache does not hold as our own asks for confirmation
                // before it is opened.
                showNotice(
                    this,
                    NoticeKind.TIMER,
                    getString(R.string.kb_public_burn_prompt),
                    getString(R.string.kb_open_once),
                    null,
                    null,
                    null,
                    new AcceptHandler(event, this, (byte) 3),
                    56
                );
            } else {
                // No password and nothing to confirm: opened at once.
                unlockTarget(key, null);
            }
        } else if (event instanceof PrivateResult) {
            PrivateResult contactEvent = (PrivateResult) event;
            // The shown text is passed to ClipHistory.forget before it is displayed.
            ClipHistory.forget(contactEvent.text);
            showNotice(this, NoticeKind.UNLOCKED, contactEvent.contact.name + "：" + contactEvent.text, null, remainingMs, null, null, null, 116);
            Contact c = contactEvent.contact;
            SharedPreferences prefs = Vault.prefs;
            if (prefs == null) {
                Checks.throwUninitialized("prefs");
                throw null;
            }
            // The sender becomes the saved target, 'c:' followed by the contact's fingerprint, and
            // the seal panel is redrawn to show it.
            prefs.edit().putString("target", "c:".concat(c.fingerprint())).apply();
            refreshSealPanel();
        } else if (event instanceof PublicResult) {
            PublicResult groupEvent = (PublicResult) event;
            ClipHistory.forget(groupEvent.text);
            showNotice(this, NoticeKind.UNLOCKED, "[" + groupEvent.group.name + "] " + groupEvent.text, null, remainingMs, null, null, null, 116);
            Group group = groupEvent.group;
            SharedPreferences prefs = Vault.prefs;
            if (prefs == null) {
                Checks.throwUninitialized("prefs");
                throw null;
            }
            // Groups are saved as 'g:' followed by the group id.
            prefs.edit().putString("target", "g:".concat(group.id)).apply();
            refreshSealPanel();
        } else if (event instanceof RequestWrapper) {
            // A timed message goes through requestUnlock, which may answer from candidateCache.
            requestUnlock(((RequestWrapper) event).delegate);
        } else if (event instanceof SelfPrivateResult) {
            SelfPrivateResult invite = (SelfPrivateResult) event;
            Contact knownContact = invite.knownContact;
            // Our own invite is only noted; a known contact gets our answer resent through
            // NoticeAction 0; an unknown sender's invite can be accepted.
            if (invite.mine) {
                showNotice(
                    this,
                    NoticeKind.PAIR,
                    getString(R.string.kb_invite_mine),
                    null,
                    null,
                    null,
                    null,
                    null,
                    124
                );
            } else if (knownContact != null) {
                showNotice(
                    this,
                    NoticeKind.PAIR,
                    getString(R.string.kb_invite_known, knownContact.name),
                    getString(R.string.kb_resend_ack),
                    null,
                    null,
                    null,
                    new NoticeAction(this, (byte) 0),
                    56
                );
            } else {
                showNotice(
                    this,
                    NoticeKind.PAIR,
                    getString(R.string.kb_invite_received, invite.senderName),
                    getString(R.string.kb_accept),
                    null,
                    null,
                    null,
                    new AcceptHandler(event, this, (byte) 0),
                    56
                );
            }
        } else if (event instanceof SelfPublicResult) {
            SelfPublicResult ack = (SelfPublicResult) event;
            Contact knownContact = ack.knownContact;
            // Our own answer is only noted; one from a known contact means pairing is done; an
            // unknown sender's answer can finish pairing.
            if (ack.mine) {
                showNotice(
                    this,
                    NoticeKind.PAIR,
                    getString(R.string.kb_ack_mine),
                    null,
                    null,
                    null,
                    null,
                    null,
                    124
                );
            } else if (knownContact != null) {
                showNotice(
                    this,
                    NoticeKind.DONE,
                    getString(R.string.kb_ack_known, knownContact.name),
                    null,
                    null,
                    null,
                    null,
                    null,
                    124
                );
            } else {
                showNotice(
                    this,
                    NoticeKind.PAIR,
                    getString(R.string.kb_ack_received, ack.senderName),
                    getString(R.string.kb_finish_pairing),
                    null,
                    null,
                    null,
                    new AcceptHandler(event, this, (byte) 1),
                    56
                );
            }
        } else if (event instanceof GroupResult) {
            GroupResult groupInvite = (GroupResult) event;
            Vault vault = Vault.INSTANCE;
            CipherProvider groupLookup = Vault.vault;
            // The group may already exist; JoinHandler receives the existing group, or null,
            // either way.
            Group existingGroup = groupLookup.findGroup(groupInvite.groupId);
            showNotice(
                this,
                NoticeKind.GROUP,
                getString(R.string.kb_group_invite, groupInvite.inviter.name, groupInvite.groupName),
                getString(R.string.kb_join),
                null,
                null,
                null,
                new JoinHandler(event, existingGroup, this, (byte) 3),
                56
            );
        } else if (event instanceof ExistingKey) {
            showNotice(
                this,
                NoticeKind.GROUP,
                getString(R.string.kb_group_invite_known, ((ExistingKey) event).group.name),
                null,
                null,
                null,
                null,
                null,
                124
            );
        } else if (event.equals(NotKnown.INSTANCE)) {
            // NotKnown, which openUnlocked also uses for a null result, shows as locked.
            showNotice(this, kind, getString(R.string.kb_locked), null, null, null, null, null, 124);
        } else {
            // Reached only by a DecryptResult type not listed above.
            Checks.fail();
        }
    }

    /**
     * Backspace in the message area: deletes the selection if there is one, else one code point
     * before the cursor. For 'ab' followed by an emoji with the cursor at 4, offsetByCodePoints
     * gives 2 and both halves of the surrogate pair go.
     */
    public final void deleteBackward() {
        int clamped_cursor = MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length());
        cursorPosition = clamped_cursor;
        int clamped_anchor = MathUtils.clamp(lastKeyCode, clamped_cursor, beforeCursorBuffer.length());
        int anchor = clamped_anchor;
        int cursor = cursorPosition;
        // The selection end moves to the cursor first; the branches below delete from there.
        lastKeyCode = cursor;
        if (clamped_anchor > cursor) {
            beforeCursorBuffer.delete(cursor, anchor);
        } else if (cursor != 0) {
            int previousOffset = beforeCursorBuffer.offsetByCodePoints(cursor, -1);
            beforeCursorBuffer.delete(previousOffset, cursorPosition);
            cursorPosition = previousOffset;
            lastKeyCode = previousOffset;
        }
    }

    /**
     * Installs new strip content. Leaving CLIP first flushes the offered clip so it is not offered
     * again, and fieldIndex follows the update's selected index but never goes below 0.
     */
    public final void updateCandidates(ComposeState newState, CandidateUpdate update, List newCandidates) {
        if (composeState == ComposeState.CLIP && newState != ComposeState.CLIP) {
            flushClipboardText();
        }
        composeState = newState;
        candidates = newCandidates;
        fieldIndex = Math.max(update.selectedIndex, 0);
        candidateList = update;
        KeyboardPanelView keyboardPanelView = keyboardView;
        if (keyboardPanelView != null) {
            keyboardPanelView.setCandidates$app(update);
        }
    }

    /**
     * Replaces any selection with text and leaves the cursor after the inserted text.
     */
    public final void insertText(String text) {
        // The cursor is clamped into the buffer, and the selection end between cursor and buffer
        // end, before anything is edited.
        int clamped_cursor = MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length());
        int clamped_anchor = MathUtils.clamp(lastKeyCode, clamped_cursor, beforeCursorBuffer.length());
        cursorPosition = clamped_cursor;
        int anchor = clamped_anchor;
        lastKeyCode = cursorPosition;
        if (clamped_anchor > cursorPosition) {
            beforeCursorBuffer.delete(cursorPosition, anchor);
        }
        // 'abcdef' with cursor 2 and end 4: 'cd' is deleted, 'X' gives 'abXef', and the cursor
        // moves to 3.
        beforeCursorBuffer.insert(cursorPosition, text);
        cursorPosition += text.length();
    }

    /**
     * Shows the opened clip items in one notice: numbered, secrets with their detail beneath,
     * other items with their state, and an open button for the first item still pending.
     */
    public final void renderClipList() {
        ArrayList items = candidateBuffer;
        if (items == null) return;
        // All secret texts go to ClipHistory.forget before any rendering happens.
        for (Object candidate : items) {
            if (candidate instanceof SecretItem) {
                ClipHistory.forget(((SecretItem) candidate).text);
            }
        }
        KeyboardPanelView keyboardPanel = keyboardView;
        // Accent and indent come from the panel; without one, a fixed colour and no indent are
        // used.
        int accentColor = keyboardPanel != null ? keyboardPanel.getAccent() : -7829368;
        KeyboardPanelView keyboardPanel2 = keyboardView;
        int indentUnit = keyboardPanel2 != null ? keyboardPanel2.getNumberIndent() : 0;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int itemIndex = 0;
        for (Object candidate : items) {
            // position counts from 0 for the spacing, itemNumber from 1 for the label.
            int position = itemIndex++;
            int itemNumber = itemIndex;
            // Guards against the counter overflowing int.
            if (position < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            MessageResult clipItem = (MessageResult) candidate;
            // Between items a second newline at 40% size leaves a small gap.
            if (position > 0) {
                spannableStringBuilder.append('\n');
                int gapStart = spannableStringBuilder.length();
                spannableStringBuilder.append('\n');
                spannableStringBuilder.setSpan(
                    new RelativeSizeSpan(0.4f),
                    gapStart,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            int numberStart = spannableStringBuilder.length();
            // Items 1..20 are numbered with circled digits starting at U+2460.
            String number = 1 <= itemNumber && itemNumber < 21 ? new String(Character.toChars(itemNumber + 9311)) : itemNumber + ".";

            spannableStringBuilder.append(number).append(' ');
            spannableStringBuilder.setSpan(
                new ForegroundColorSpan(accentColor),
                numberStart,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), numberStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            boolean isSecret = clipItem instanceof SecretItem;
            // The secret's first line has no indent and its wrapped lines are indented by
            // indentUnit, so they line up after the number.
            if (isSecret) {
                SecretItem secretItem = (SecretItem) clipItem;
                spannableStringBuilder.append(secretItem.text).append('\n');
                spannableStringBuilder.setSpan(
                    new LeadingMarginSpan.Standard(0, indentUnit),
                    numberStart,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                int secretStart = spannableStringBuilder.length();
                ImeUtils.appendDimmedText(spannableStringBuilder, secretItem.detail);

                // The detail is indented on every line.
                spannableStringBuilder.setSpan(
                    new LeadingMarginSpan.Standard(indentUnit),
                    secretStart,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else if (clipItem instanceof PasswordItem) {
                PasswordItem passwordItem = (PasswordItem) clipItem;
                // Wrong password, needs a password or needs a confirmation, checked in that order.
                ImeUtils.appendDimmedText(
                    spannableStringBuilder,
                    getString(
                        passwordItem.wrongPassword
                            ? R.string.kb_wrong_password
                            : passwordItem.key.needsPassword()
                                    ? R.string.multi_needs_password
                                    : R.string.multi_needs_confirm
                    )
                );
            } else if (clipItem instanceof ConfirmItem) {
                ImeUtils.appendDimmedText(spannableStringBuilder, ((ConfirmItem) clipItem).message);
            } else {
                Checks.fail();
                return;
            }
            // Secrets already have their spans; other items get the hanging indent over the whole
            // entry.
            if (isSecret) continue;
            spannableStringBuilder.setSpan(
                new LeadingMarginSpan.Standard(0, indentUnit),
                numberStart,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // The earliest expiry among the items, on the elapsedRealtime clock, becomes the notice's
        // countdown.
        Number timestamp = ImeUtils.earliestExpiry(items);
        Long countdownMs = timestamp != null ? Long.valueOf(timestamp.longValue() - SystemClock.elapsedRealtime()) : null;
        Long countdownMs2 = countdownMs;
        PendingEntry pendingItem = ImeUtils.findFirstPendingEntry(items);
        NoticeKind infoKind = NoticeKind.UNLOCKED;
        // Without a pending item the notice has no button; otherwise CandidateLoader opens that
        // item.
        if (pendingItem == null) {
            showNotice(this, infoKind, spannableStringBuilder, null, countdownMs2, null, null, null, 116);
        } else {
            showNotice(
                this,
                infoKind,
                spannableStringBuilder,
                getString(R.string.multi_open_item, new Object[] { pendingItem.title }),
                countdownMs2,
                null,
                null,
                new CandidateLoader(this, pendingItem, (byte) 11),
                48
            );
        }
        candidateBuffer = items;
    }

    /**
     * The word right before the cursor, looking back at most 40 characters: the trailing run of
     * ASCII letters and apostrophes with leading apostrophes dropped. "say 'hello" gives 'hello',
     * "don'" keeps its trailing apostrophe, and a run of only apostrophes gives ''.
     */
    public final String currentWord() {
        String before = getTextBeforeCursor(40);
        int wordStart;
        for (wordStart = before.length(); wordStart > 0; --wordStart) {
            char c = before.charAt(wordStart - 1);
            if ('a' > c || c >= '{') {
                c = before.charAt(wordStart - 1);
                if ('A' > c || c >= '[') {
                    if (before.charAt(wordStart - 1) != '\'') break;
                }
            }
        }
        CharSequence word = before.substring(wordStart);

        boolean seenNonApostrophe = false;
        char[] apostropheArray = new char[] { '\'' };
        int startX = 0;
        int endX = word.length();
        while (startX < endX) {
            char c = word.charAt(startX);
            if (!ArrayUtils.contains(apostropheArray, c)) {
                word = word.subSequence(startX, word.length());
                seenNonApostrophe = true;
                break;
            }
            ++startX;
        }
        if (!seenNonApostrophe) {
            word = "";
        }
        return word.toString();
    }

    /**
     * Fills the strip for the chaizi lookup: characters whose key starts with the typed code, each
     * annotated with its pinyin, plus a hint showing the code split into syllables.
     */
    public final void loadChaizi() {
        List list;
        String tail;
        String addition;
        StringBuilder codeBuffer = pinyinBuffer;
        if (codeBuffer == null) return;

        tail = codeBuffer.toString();
        EmojiDatabase emojiDatabase = EmojiDatabase.INSTANCE;
        list = EmptyItems.INSTANCE;

        if (tail.length() != 0) {
            // The first argument marks exact keys; the other two bound the range of keys that
            // start with tail.
            String[] args = new String[] { tail, tail, tail.concat("\uDBFF\uDFFF") };
            SQLiteDatabase db = EmojiDatabase.database;
            if (db != null) {
                Object result;
                try {
                    // Rows whose k equals the code get rank r, others r + 100, so exact matches
                    // come first; one row per character keeps its lowest rank and highest f, at
                    // most 40 characters.
                    Cursor cursor = db.rawQuery("SELECT c, py, MIN((k != ?) * 100 + r) AS rank, MAX(f) AS f FROM chaizi WHERE k >= ? AND k < ? GROUP BY c ORDER BY rank, f DESC LIMIT 40", args);
                    try {
                        CandidateBuilder builder = ArrayUtils.newListBuilder();
                        while (cursor.moveToNext()) {
                            builder.add(
                                    new PinyinPair(
                                            Objects.requireNonNull(cursor.getString(0)),
                                            Objects.requireNonNull(cursor.getString(1))
                                    )
                            );
                        }
                        result = ArrayUtils.build(builder);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } catch (Throwable e2) {
                            // The cursor is closed with the error attached before rethrowing; the
                            // outer catch turns it into a FailedResult.
                            CloseableUtils.closeFinally(cursor, e);
                            throw e2;
                        }
                    }
                    cursor.close();
                } catch (Throwable e) {
                    result = new FailedResult(e);
                }
                // A failed query leaves the list empty.
                if (!(result instanceof FailedResult)) {
                    list = (List) result;
                }
            }
        }
        List chaiziPairs = list;
        if (tail.length() == 0) {
            // Empty code: the hint explains the lookup.
            addition = getString(R.string.kb_chaizi_hint);
        } else {
            list = PinyinSyllables.matchSyllables(tail);
            // Otherwise the hint is 'u' followed by the code split into syllables, or by the code
            // as typed when it does not split.
            addition = "u " + CollectionOps.joinToString(list != null ? list : ArrayUtils.singletonList(tail), " ", null, null, null, 62);
        }

        String hint = addition;
        ArrayList candidateItems = new ArrayList(CollectionSizes.sizeOrDefault(chaiziPairs, 10));
        for (PinyinPair pinyinPair : (List<PinyinPair>) chaiziPairs) {
            candidateItems.add(
                new StripCandidate(4, pinyinPair.character, pinyinPair.pinyin)
            );
        }
        CandidateUpdate update = new CandidateUpdate(hint, candidateItems, 0, null, null, null, null, null, 440);

        ArrayList candidateWords = new ArrayList(CollectionSizes.sizeOrDefault(chaiziPairs, 10));
        for (PinyinPair pinyinPair : (List<PinyinPair>) chaiziPairs) {
            candidateWords.add(new CandidateWord(pinyinPair.character));
        }
        List words = candidateWords;
        // COMPOSING state, with the chips and the CandidateWord entries built in the same order.
        updateCandidates(ComposeState.COMPOSING, update, words);

    }

    /**
     * Marks the offered clip as seen: lastClipSeen takes it, so checkClipboard does not offer it
     * again, unless shiftLocked keeps it pending.
     */
    public final void flushClipboardText() {
        String pendingClip;
        if (!shiftLocked && (pendingClip = clipHistoryText) != null) {
            lastClipSeen = pendingClip;
            clipHistoryText = null;
        }
    }

    /**
     * Offers new clipboard text as the only strip candidate, in CLIP state, unless it is blank, a
     * composition or emoji search is showing, the clip is marked sensitive, or ClipHistory has
     * already seen it.
     */
    public final void onClipChanged(String text, ClipDescription description) {
        if (!StringOps.isBlank(text)
                && !composingActive
                && composeState != ComposeState.SEARCH) {
            boolean secure;
            BaseBundle extras;
            if (description != null && (extras = description.getExtras()) != null) {
                secure = extras.getBoolean("android.content.extra.IS_SENSITIVE");
            } else {
                secure = false;
            }

            if (!secure) {
                Set seenHashes = ClipHistory.seenHashes;
                boolean seen;
                synchronized (seenHashes) {
                    seen = seenHashes.contains(ClipHistory.fingerprint(text));
                }

                if (!seen) {
                    updateCandidates(
                        ComposeState.CLIP,
                        new CandidateUpdate(null, ArrayUtils.singletonList(new StripCandidate(2, text, null)), 0, null, null, null, null, null, 508),
                        ArrayUtils.singletonList(new ClipCandidate(text)));

                    // Kept so flushClipboardText can mark it seen once the strip moves on.
                    clipHistoryText = text;
                }
            }
        }
    }

    /**
     * Formats totalSeconds seconds, rounding up to the largest fitting unit. For example, 59 gives 59 seconds,
     * 61 gives 2 minutes, 3600 gives 1 hour and 86401 gives 2 days. Negative values use the seconds
     * format.
     */
    public final String formatDuration(long totalSeconds) {
        if (totalSeconds < 60L) {
            return getString(R.string.dur_seconds, Long.valueOf(totalSeconds));
        } else if (totalSeconds < 3600L) {
            // Adding 59 before dividing makes the integer division round up; the hour and day
            // cases do the same with 3599 and 86399.
            return getString(R.string.dur_minutes, Long.valueOf((totalSeconds + 59L) / 60L));
        } else if (totalSeconds < 86400L) {
            return getString(R.string.dur_hours, Long.valueOf((totalSeconds + 3599L) / 3600L));
        } else {
            return getString(R.string.dur_days, Long.valueOf((totalSeconds + 86399L) / 86400L));
        }
    }

    /**
     * Builds the strip for a Rime state. On the first page with nothing confirmed and the word
     * database open, Rime's candidates are merged with English words, model words, spelling
     * corrections, date shortcuts and leading words of the first candidate, separately for keypad
     * and full keyboard; otherwise Rime's own list and paging are used. Chips and sources grow
     * together through addCandidateIfAbsent and placeCandidate, so their indexes stay in step.
     */
    public final void buildCandidates(RimeState state, String preedit, Integer caret) {
        ComposeState composing = ComposeState.COMPOSING;
        List noCandidates = EmptyItems.INSTANCE;
        ArrayList candidates = new ArrayList<>();
        ArrayList sources = new ArrayList<>();
        lastPrediction = null;
        String[] rimeCandidates = state.candidates;
        ArrayList rimePairs = new ArrayList<>(rimeCandidates.length);
        int position = 0;
        for (String text : rimeCandidates) {
            // Each Rime candidate is paired with a handler holding its position on the current
            // page, which selectCandidate passes back to Rime.
            rimePairs.add(new FieldKey(text, new CandidateHandler(position)));
            position++;
        }
        Rime rime = Rime.INSTANCE;
        List cacheKey = ArrayUtils.asList(new Object[]{rime.getInput(), state.confirmedLength});
        // A new input or confirmed length restarts the paging cache: offset, cached list and
        // last-page flag.
        if (!cacheKey.equals(cachedCandidateKey)) {
            cachedCandidateKey = cacheKey;
            candidateOffset = state.candidates.length;
            cachedCandidates.clear();
            cachedInputFlag = state.isLastPage;
        }
        // The extra sources apply only to the first page of an unconfirmed composition.
        if (state.pageNumber == 0 && state.confirmedLength == 0) {
            if (EmojiDatabase.isOpen()) {
                // Keypad path; it returns at its end.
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
                        // Only the digit keys 2 to 9, since ':' follows '9'; with 0, 1 or fewer
                        // than three digits no English words are looked up.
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
                                // Words whose key sequence is exactly the digits: at most 3, each
                                // weighted as its frequency plus 40.
                                Cursor cursor = database.rawQuery("SELECT w, f FROM english_t9 WHERE t9 = ? ORDER BY f DESC LIMIT 3",
                                        exactArgs);
                                try {
                                    CandidateBuilder builder = ArrayUtils.newListBuilder();
                                    while (cursor.moveToNext()) {
                                        String word = cursor.getString(0);
                                        builder.add(new CandidateEntry(cursor.getInt(1) + 40, word, true));
                                    }
                                    queryResult = ArrayUtils.build(builder);
                                } catch (Throwable e) {
                                    CloseableUtils.closeFinally(cursor, e);
                                    throw e;
                                }
                                cursor.close();
                            } catch (Throwable e) {
                                queryResult = new FailedResult(e);
                            }
                            exactMatches = (List) (queryResult instanceof FailedResult ? noCandidates : queryResult);
                        }
                        List prefixMatches = noCandidates;
                        // Longer sequences that start with the digits: above the input and below
                        // the input with ':' appended, and at most 4 keys longer.
                        String[] rangeArgs = {input, input.concat(":"), String.valueOf(input.length() + 4)};
                        SQLiteDatabase database2 = EmojiDatabase.database;
                        if (database2 != null) {
                            Object queryResult;
                            try {
                                Cursor cursor = database2.rawQuery("SELECT w, f, length(t9) FROM english_t9 WHERE t9 > ? AND t9 < ? AND length(t9) <= CAST(? AS INTEGER) ORDER BY f DESC LIMIT 60",
                                        rangeArgs);
                                try {
                                    CandidateBuilder builder = ArrayUtils.newListBuilder();
                                    while (cursor.moveToNext()) {
                                        String word = cursor.getString(0);
                                        // Penalty of 10 plus 6 per extra key: with 4 digits, a
                                        // 6-key word of frequency 100 gets 100 − 10 − 12 = 78.
                                        int weight = cursor.getInt(1) - 10
                                                - (cursor.getInt(2) - input.length()) * 6;
                                        builder.add(new CandidateEntry(weight, word, false));
                                    }
                                    queryResult = ArrayUtils.build(builder);
                                } catch (Throwable e) {
                                    CloseableUtils.closeFinally(cursor, e);
                                    throw e;
                                }
                                cursor.close();
                            } catch (Throwable e) {
                                queryResult = new FailedResult(e);
                            }
                            prefixMatches = (List) (queryResult instanceof FailedResult ? noCandidates : queryResult);
                        }
                        // Both lists are merged and sorted with CandidateScorer variant 13; each
                        // word keeps only its first place, and the top 3 remain.
                        Iterable ranked = CollectionOps.sortedWith(CollectionOps.plus(exactMatches, prefixMatches),
                                new CandidateScorer((byte) 13));
                        HashSet seenWords = new HashSet<>();
                        ArrayList distinctMatches = new ArrayList<>();
                        for (Object item : ranked) {
                            if (seenWords.add(((CandidateEntry) item).word)) {
                                distinctMatches.add(item);
                            }
                        }
                        englishMatches = CollectionOps.take(distinctMatches, 3);
                    } else {
                        englishMatches = noCandidates;
                    }

                    // Marks which prefixes of the input split into whole pinyin syllables
                    boolean[] segmentable = new boolean[input.length() + 1];
                    // segmentable[i] becomes true when the first i keys split into keys of
                    // PinyinSyllables.syllables, each at most maxSyllableLength long; the empty
                    // prefix always splits.
                    segmentable[0] = true;
                    for (int start = 0; start < input.length(); start++) {
                        if (segmentable[start]) {
                            int maxLength = Math.min(PinyinSyllables.maxSyllableLength, input.length() - start);
                            for (int length = 1; length <= maxLength; length++) {
                                if (PinyinSyllables.syllables.containsKey(input.substring(start, start + length))) {
                                    segmentable[start + length] = true;
                                }
                            }
                        }
                    }
                    boolean preferEnglish;
                    // English leads only when the input splits into syllables in neither of the
                    // two ways and the best English match weighs 110 or more.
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
                    // Leading English: up to two matches of weight 110 or more.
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
                        // Otherwise at most one exact match of weight 130 or more, placed further
                        // down.
                        ArrayList strong = new ArrayList<>();
                        for (Object item : englishMatches) {
                            CandidateEntry entry = (CandidateEntry) item;
                            if (entry.exact && entry.weight >= 130) {
                                strong.add(item);
                            }
                        }
                        Iterable top = CollectionOps.take(strong, 1);
                        englishWords = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                        for (CandidateEntry entry : (Iterable<CandidateEntry>) top) {
                            englishWords.add(entry.word);
                        }
                    }
                    // Leading English words go in before any Rime candidate.
                    if (preferEnglish) {
                        for (Object item : englishWords) {
                            String word = (String) item;
                            addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                        }
                    }

                    // The Rime candidate equal to the input without apostrophes, ignoring case,
                    // with a second spelling kept on the keypad.
                    FieldKey exactPair = findExactPair(rimePairs, StringOps2.replace(input, "'", ""), true);
                    BinaryOperation onSuggestion;
                    // Which action places the first candidate depends on whether an exact
                    // candidate without a second spelling exists; DispatchLambda wraps the plain
                    // action with that text.
                    if (exactPair != null && exactPair.second == null) {
                        String exactText = (String) exactPair.first;
                        ShowCompositionAction addAction = new ShowCompositionAction(candidates, this, sources, (byte) 0);
                        CandidateLookup holder = new CandidateLookup();
                        onSuggestion = new DispatchLambda(addAction, holder, exactText, (byte) 3);
                    } else {
                        onSuggestion = new ShowCompositionAction(candidates, this, sources, (byte) 1);
                    }
                    FieldKey firstPair = (FieldKey) CollectionOps.firstOrNull(rimePairs);
                    if (firstPair != null) {
                        String firstText = (String) firstPair.first;
                        CandidateHandler handler = (CandidateHandler) firstPair.second;
                        // updateSuggestions places model words and the first candidate; the first
                        // candidate's leading words follow.
                        updateSuggestions(input, true, firstText, handler, onSuggestion);
                        for (String segment : (List<String>) segmentPinyin(firstText)) {
                            addCandidateIfAbsent(candidates, this, sources, segment, new CandidateWord(segment));
                        }
                    }
                    int index = 0;
                    for (Object item : CollectionOps.drop(rimePairs, 1)) {
                        FieldKey pair = (FieldKey) item;
                        String text = (String) pair.first;
                        CandidateHandler handler = (CandidateHandler) pair.second;
                        // English words that do not lead go in before the third Rime candidate.
                        if (index == 1 && !preferEnglish) {
                            for (Object englishItem : englishWords) {
                                String word = (String) englishItem;
                                addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                            }
                        }
                        // An exact candidate with a second spelling: both go in before the fourth
                        // Rime candidate, the second spelling first.
                        if (index == 2 && exactPair != null) {
                            String alternative = (String) exactPair.second;
                            if (alternative != null) {
                                addCandidateIfAbsent(candidates, this, sources, alternative, new CandidateWord(alternative));
                                String exactText = (String) exactPair.first;
                                addCandidateIfAbsent(candidates, this, sources, exactText, new CandidateWord(exactText));
                            }
                        }
                        // Each Rime candidate keeps its handler, so selecting it goes back to
                        // Rime.
                        addCandidateIfAbsent(candidates, this, sources, text, handler);
                        index++;
                    }
                    // With two Rime candidates or fewer the loop never reached the English words,
                    // so they go at the end.
                    if (!preferEnglish && rimePairs.size() <= 2) {
                        for (Object item : englishWords) {
                            String word = (String) item;
                            addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                        }
                    }

                    // The preedit override is keyed by the first chip's text, and only when that
                    // chip is a plain CandidateWord.
                    Object firstSource = CollectionOps.firstOrNull(sources);
                    CandidateWord firstCandidate;
                    if (firstSource instanceof CandidateWord) {
                        firstCandidate = (CandidateWord) firstSource;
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
                        // by the input. Any other case keeps preedit.
                        if (caret == null && firstCandidateText != null) {
                            String context = compositionContext;
                            if (Equality.areEqual(context != null ? StringOps.substringBefore(context, '|') : null,
                                    "9:".concat(input))) {
                                String override = (String) pinyinOverrides.get(firstCandidateText);
                                if (override != null) {
                                    displayText = override;
                                } else {
                                    displayText = preedit;
                                }
                            } else {
                                displayText = preedit;
                            }
                        } else {
                            displayText = preedit;
                        }
                    } else {
                        // With English leading, the first English word is shown in place of the
                        // preedit.
                        displayText = (String) CollectionOps.first(englishWords);
                    }
                    // Neural predictions go right after the first chip.
                    updatePrediction(state, this, candidates, sources);
                    if (!preferEnglish) {
                        String context = compositionContext;
                        // Whole-sentence model results for long keypad input go first when they
                        // are for this input.
                        if (context != null && StringOps2.startsWith(context, "9:" + input + "|", false)
                                && !extraSuggestions.isEmpty()) {
                            insertTopCandidates(candidates, sources, extraSuggestions);
                        }
                    }
                    Boolean hasPreviousPage = Boolean.FALSE;
                    Boolean hasNextPage = !state.isLastPage;
                    // The highlight starts at the first chip; page 0 has no previous page, and a
                    // next page exists unless Rime reports the last page.
                    updateCandidates(composing, new CandidateUpdate(displayText, candidates, 0, caret,
                            hasPreviousPage, hasNextPage, null, cacheKey, 192), sources);
                    return;
                }

                // Full keyboard path.
                String rawInput = rime.getInput();
                String input;
                if (rawInput == null) {
                    input = "";
                } else {
                    input = rawInput;
                }
                List phraseMatches;
                // Lexicon entries whose code equals the input exactly come first; without a loaded
                // lexicon there are none.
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
                // syllableMatch: the input without apostrophes splits into syllables; under
                // shuangpin it always counts as matching.
                if (!Vault.isShuangpinEnabled()) {
                    syllableMatch = input.length() > 0
                            && PinyinSyllables.matchSyllables(StringOps2.replace(input, "'", "")) != null;
                } else {
                    syllableMatch = true;
                }
                boolean abbreviationMatch;
                // abbreviationMatch: the input splits by PinyinSyllables.secondaryKeys; a syllable
                // match implies it.
                if (!syllableMatch) {
                    abbreviationMatch = PinyinSyllables.isSegmentable(StringOps2.replace(input, "'", ""),
                            PinyinSyllables.secondaryKeys, PinyinSyllables.secondaryOption);
                } else {
                    abbreviationMatch = true;
                }

                // English is considered only for two or more letters 'a' to 'z'; an apostrophe or
                // any other character rules it out.
                boolean allLetters = input.length() >= 2;
                for (int i = 0; allLetters && i < input.length(); i++) {
                    char ch = input.charAt(i);
                    if ('a' > ch || ch >= '{') {
                        allLetters = false;
                    }
                }
                List englishWords;
                if (allLetters && !Vault.isShuangpinEnabled()) {
                    // The exact English word for the input, if the word table has it.
                    CandidateEntry entry = (CandidateEntry) EmojiDatabase.loadWordFrequencies(ArrayUtils.singletonList(input)).get(input);
                    if (syllableMatch) {
                        // If the input also splits into syllables, the English word needs 3 or
                        // more letters and weight 120 or more: weight 115 with 4 letters is
                        // dropped here.
                        if (entry != null && (input.length() < 3 || entry.weight < 120)) {
                            entry = null;
                        }
                        englishWords = ArrayUtils.listOfNotNull(entry != null ? entry.word : null);
                    } else if (abbreviationMatch) {
                        if (entry != null) {
                            int weight = entry.weight;
                            // For abbreviations it needs 3 or more letters and weight 110 or more,
                            // or weight 150 or more at any length: 115 with 4 letters is kept, 140
                            // with 2 letters is not.
                            if ((input.length() < 3 || weight < 110) && weight < 150) {
                                entry = null;
                            }
                        }
                        englishWords = ArrayUtils.listOfNotNull(entry != null ? entry.word : null);
                    } else {
                        // Neither: up to 3 letters it needs weight 90 or more, longer words are
                        // kept at any weight, and from 3 letters on up to two other dictionary
                        // words of weight 110 or more are added.
                        if (entry == null || input.length() <= 3 && entry.weight < 90) {
                            entry = null;
                        }
                        List similarWords;
                        if (input.length() >= 3) {
                            ArrayList similar = new ArrayList<>();
                            for (Object item : EmojiDatabase.searchEnglishWords(input, 6)) {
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
                        englishWords = CollectionOps.plus(ArrayUtils.listOfNotNull(entry != null ? entry.word : null),
                                similarWords);
                    }
                } else {
                    englishWords = noCandidates;
                }
                // Without an abbreviation match the English words go first; with one they are
                // placed further down.
                if (!abbreviationMatch) {
                    for (String word : (List<String>) englishWords) {
                        addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                    }
                }

                Number correctionScore = null;
                // SpellingFix runs only when English words were not placed up front. That means the
                // input splits into syllables or abbreviations, or no English word qualified.
                if (Vault.isSpellCorrectEnabled() && !Vault.isShuangpinEnabled()
                        && (abbreviationMatch || englishWords.isEmpty())) {
                    // Starts the model pass for the letters, or keeps the one already running for
                    // them; its answer may already be in compositionContext.
                    queryCandidates(input, false);
                    String context;
                    boolean contextMatches = currentLanguageTag == null && (context = compositionContext) != null
                            && StringOps2.startsWith(context, "a:" + input + "|", false);
                    // A model correction for this input is placed as the first Rime candidate with
                    // its handler when the texts agree, else as a plain word; its position is kept
                    // for the highlight.
                    if (contextMatches && hasPendingSuggestion) {
                        SuggestionResult pending = pendingSuggestion;
                        if (pending != null) {
                            FieldKey firstPair = (FieldKey) CollectionOps.firstOrNull(rimePairs);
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
                            correctionScore = pending.position;
                        }
                    } else if ((contextMatches || currentLanguageTag == null) && !syllableMatch && englishWords.isEmpty()) {
                        FieldKey firstPair = (FieldKey) CollectionOps.firstOrNull(rimePairs);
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

                        // Local correction needs four or more letters or apostrophes, at least one
                        // vowel (v included), and SpellingFix judging the input implausible.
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
                                if (StringOps.containsChar("aeiouv", input.charAt(i))) {
                                    hasVowel = true;
                                    break;
                                }
                            }
                        }
                        // Spelling corrections: substitutions, deletions, swaps and insertions of single letters
                        List corrections;
                        if (hasVowel && !SpellingFix.isPlausible(input, isSyllable, isSyllablePrefix, true)) {
                            HashMap correctionMap = new HashMap<>();
                            for (int pos = 0; pos < input.length(); pos++) {
                                char ch = input.charAt(pos);
                                if (ch != '\'') {
                                    Set neighbors = SpellCorrector.neighbors(ch);
                                    for (char letter = 'a'; letter < '{'; letter++) {
                                        if (letter != ch) {
                                            String replaced = new StringBuilder(input.substring(0, pos)).append(letter)
                                                    .append(input.substring(pos + 1)).toString();
                                            // Costs: substitution 1 for a neighbouring key and 3
                                            // otherwise, deletion 2, swap 1, insertion 2; each
                                            // correction records the position it changed.
                                            int cost = neighbors.contains(Character.valueOf(letter)) ? 1 : 3;
                                            SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                                    replaced, cost, pos);
                                        }
                                    }
                                    int next = pos + 1;
                                    SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                            StringOps.removeRange(input, pos, next).toString(), 2, pos);
                                    // Swaps never move an apostrophe.
                                    if (next < input.length() && input.charAt(next) != '\'') {
                                        String swapped = new StringBuilder(input.substring(0, pos)).append(input.charAt(next))
                                                .append(ch).append(input.substring(pos + 2)).toString();
                                        SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                                swapped, 1, pos);
                                    }
                                }
                            }
                            // Insertions go between letters only, never before the first or after
                            // the last.
                            for (int pos = 1; pos < input.length(); pos++) {
                                for (char letter = 'a'; letter < '{'; letter++) {
                                    String inserted = new StringBuilder(input.substring(0, pos)).append(letter)
                                            .append(input.substring(pos)).toString();
                                    SpellingFix.addCorrection(input, correctionMap, isSyllable, isSyllablePrefix,
                                            inserted, 2, pos);
                                }
                            }
                            Collection values = correctionMap.values();
                            CandidateScorer byCost = new CandidateScorer((byte) 16);
                            // The four cheapest by CandidateScorer variant 16.
                            corrections = CollectionOps.take(
                                    CollectionOps.sortedWith(values, byCost), 4);
                        } else {
                            corrections = noCandidates;
                        }

                        List resolved = noCandidates;
                        if (!corrections.isEmpty()) {
                            ArrayList converted = new ArrayList<>();
                            for (SpellingFix correction : (List<SpellingFix>) corrections) {
                                // Each correction is fed to Rime to read its top candidate;
                                // corrections Rime cannot convert are dropped.
                                rime.setInput(correction.text);
                                RimeState correctedState = rime.getState();
                                FieldKey convertedPair;
                                if (correctedState != null) {
                                    String[] correctedCandidates = correctedState.candidates;
                                    String topCandidate;
                                    if (correctedCandidates.length == 0) {
                                        topCandidate = null;
                                    } else {
                                        topCandidate = correctedCandidates[0];
                                    }
                                    if (topCandidate != null) {
                                        convertedPair = new FieldKey(correction, topCandidate);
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
                            // Rime's input is put back afterwards, otherwise the composition would
                            // go on from the last correction tried.
                            rime.setInput(input);
                            rime.getState();
                            boolean alreadyShown = false;
                            // If any correction converts to the current first candidate, Rime
                            // already shows that text and no corrections are added.
                            if (firstText != null && !converted.isEmpty()) {
                                for (Object item : converted) {
                                    if (Equality.areEqual(((FieldKey) item).second, firstText)) {
                                        alreadyShown = true;
                                        break;
                                    }
                                }
                            }
                            if (!alreadyShown) {
                                CandidateScorer selector = new CandidateScorer((byte) 8);
                                ArrayList others = new ArrayList<>();
                                for (Object item : converted) {
                                    if (!Equality.areEqual(((FieldKey) item).second, firstText)) {
                                        others.add(item);
                                    }
                                }
                                // One correction per converted text, then the best two by
                                // CandidateScorer variant 8.
                                HashSet seenTexts = new HashSet<>();
                                ArrayList distinct = new ArrayList<>();
                                for (Object item : others) {
                                    if (seenTexts.add((String) ((FieldKey) item).second)) {
                                        distinct.add(item);
                                    }
                                }
                                resolved = CollectionOps.take(
                                        CollectionOps.sortedWith(distinct, selector), 2);
                            }
                        }
                        for (Object item : resolved) {
                            String text = (String) ((FieldKey) item).second;
                            addCandidateIfAbsent(candidates, this, sources, text, new CandidateWord(text));
                        }
                        // The first correction's position becomes the highlight.
                        FieldKey bestPair = (FieldKey) CollectionOps.firstOrNull(resolved);
                        if (bestPair != null) {
                            SpellingFix best = (SpellingFix) bestPair.first;
                            if (best != null) {
                                correctionScore = best.position;
                            }
                        }
                    }
                }
                Integer highlightIndex;
                if (correctionScore != null) {
                    // The raw position is mapped into the preedit; a manual highlight takes
                    // precedence and leaves this null.
                    Integer computed = matchedPrefixLength(correctionScore.intValue(), preedit, input);
                    highlightIndex = manualHighlightIndex != null ? null : computed;
                } else {
                    highlightIndex = null;
                }

                // Exact spelling on the full keyboard, never with a second spelling.
                FieldKey exactPair = findExactPair(rimePairs, StringOps2.replace(input, "'", ""), false);
                BinaryOperation onSuggestion;
                if (exactPair != null) {
                    String exactText = (String) exactPair.first;
                    ShowCompositionAction addAction = new ShowCompositionAction(candidates, this, sources, (byte) 2);
                    CandidateLookup holder = new CandidateLookup();
                    onSuggestion = new DispatchLambda(addAction, holder, exactText, (byte) 3);
                } else {
                    onSuggestion = new ShowCompositionAction(candidates, this, sources, (byte) 3);
                }
                FieldKey firstPair = (FieldKey) CollectionOps.firstOrNull(rimePairs);
                if (firstPair != null) {
                    String firstText = (String) firstPair.first;
                    CandidateHandler handler = (CandidateHandler) firstPair.second;
                    // Shuangpin places the first candidate directly, without a model pass.
                    if (Vault.isShuangpinEnabled()) {
                        onSuggestion.invoke(firstText, handler);
                    } else {
                        updateSuggestions(input, false, firstText, handler, onSuggestion);
                    }
                }

                // Date, time and weekday shortcuts
                Map dateFormatTable = DateFormats.table;
                Calendar now = Calendar.getInstance();
                boolean traditional = Vault.isTraditionalEnabled();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH) + 1;
                int day = now.get(Calendar.DAY_OF_MONTH);
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);
                // Weekday character from a seven-entry table indexed by DAY_OF_WEEK − 1, Calendar
                // numbering Sunday as 1.
                char weekday = "\u65e5\u4e00\u4e8c\u4e09\u56db\u4e94\u516d".charAt(now.get(Calendar.DAY_OF_WEEK) - 1);
                Iterable dateCandidates;
                // 'rq', 'sj' and 'xq' add three date forms, three time forms (one character
                // depends on traditional script) and two weekday forms, all built from the current
                // time.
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
                FieldKey leadingPair = (FieldKey) CollectionOps.firstOrNull(rimePairs);
                if (leadingPair != null) {
                    // Leading words of the first candidate follow.
                    for (String segment : (List<String>) segmentPinyin((String) leadingPair.first)) {
                        addCandidateIfAbsent(candidates, this, sources, segment, new CandidateWord(segment));
                    }
                }
                int index = 0;
                for (Object item : CollectionOps.drop(rimePairs, 1)) {
                    FieldKey pair = (FieldKey) item;
                    String text = (String) pair.first;
                    CandidateHandler handler = (CandidateHandler) pair.second;
                    // With an abbreviation match the English words go in before the fourth Rime
                    // candidate.
                    if (index == 2 && abbreviationMatch) {
                        for (String word : (Iterable<String>) englishWords) {
                            addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                        }
                    }
                    addCandidateIfAbsent(candidates, this, sources, text, handler);
                    index++;
                }
                // With three Rime candidates or fewer the loop never reached that point, so they
                // go at the end.
                if (abbreviationMatch && rimePairs.size() <= 3) {
                    for (String word : (Iterable<String>) englishWords) {
                        addCandidateIfAbsent(candidates, this, sources, word, new CandidateWord(word));
                    }
                }
                updatePrediction(state, this, candidates, sources);
                // Then a cloud candidate, if CandidateLoader has one.
                CandidateLoader.addCloudCandidate(this, candidates, sources);
                Boolean hasPreviousPage = Boolean.FALSE;
                Boolean hasNextPage = !state.isLastPage;
                // Page 0 has no previous page; the highlight is the correction position, if any.
                updateCandidates(composing, new CandidateUpdate(preedit, candidates, 0, caret,
                        hasPreviousPage, hasNextPage, highlightIndex, cacheKey, 64), sources);
                return;
            }
        }
        // Later pages or a partly confirmed composition: Rime's list as it is, with Rime's own
        // highlight and paging both ways.
        for (Object item : rimePairs) {
            FieldKey pair = (FieldKey) item;
            addCandidateIfAbsent(candidates, this, sources, (String) pair.first, (CandidateHandler) pair.second);
        }
        updatePrediction(state, this, candidates, sources);
        int highlightedIndex = state.highlightedIndex;
        Boolean hasPreviousPage = state.pageNumber > 0;
        Boolean hasNextPage = !state.isLastPage;
        updateCandidates(composing, new CandidateUpdate(preedit, candidates, highlightedIndex, caret,
                hasPreviousPage, hasNextPage, null, cacheKey, 192), sources);
    }

    /**
     * Enters another input mode. Search is left and the composition dropped before the mode
     * changes, so nothing pending is written into the new target; then the text area and the seal
     * panel are redrawn.
     */
    public final void switchInputMode(InputMode target) {
        exitSearchMode(false);
        resetComposition();
        symbolBuffer.setLength(0);
        this.inputMode = target;
        refreshInputView();
        refreshSealPanel();
    }

    /**
     * Opens PHRASE mode on phrase index of group groupIndex with its text loaded, or on an empty
     * new phrase when index is null; indexes out of range also give an empty buffer.
     */
    public final void selectPhrase(int groupIndex, Integer index) {
        exitSearchMode(false);
        resetComposition();
        exitPasswordMode();
        StringBuilder sb = this.phraseBuffer;
        sb.setLength(0);
        if (index != null) {
            PhraseGroup group = (PhraseGroup) CollectionOps.getOrNull(groupIndex, PhraseStore.groups());
            if (group != null) {
                List phrases = group.phrases;
                if (phrases != null) {
                    String phrase = (String) CollectionOps.getOrNull(index, phrases);
                    if (phrase != null) {
                        sb.append(phrase);
                    }
                }
            }
        }
        this.autoCorrectPair = new FieldKey(Integer.valueOf(groupIndex), index);
        this.inputMode = InputMode.PHRASE;
        KeyboardPanelView keyboardPanelView = this.keyboardView;
        if (keyboardPanelView != null) {
            // The panel reloads its preferences before the text area is redrawn.
            keyboardPanelView.loadPrefs();
        }
        refreshInputView();
    }

    /**
     * Next-word predictions after a Chinese commit. In SEARCH mode it reruns the emoji search;
     * otherwise, with prediction on and pinyin available, it offers learned followers of the last
     * commit, lexicon words and sentence continuations for the trailing ideographs, at most 12, in
     * PREDICTING state.
     */
    public final void updatePrediction() {
        List predictedWords;
        if (this.inputMode == InputMode.SEARCH) {
            searchEmoji();
            return;
        }
        SharedPreferences sharedPreferences = Vault.prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            throw null;
        }
        // 'predict' is on unless it was turned off.
        if ((sharedPreferences.getBoolean("predict", true)) && canComposePinyin()) {
            StringBuilder committed = this.commitBuffer2;
            if (committed.length() != 0 && EmojiDatabase.isOpen()) {
                String committedText = committed.toString();
                String converted = committedText;
                // With traditional script the committed text is converted to simplified for the
                // lookups below.
                if (Vault.isTraditionalEnabled()) {
                    converted = EmojiDatabase.toSimplified(committedText);
                }
                String previousWord = this.pendingText;
                List learnedWords = null;
                // Learned followers of the previous commit, best first by CandidateScorer variant
                // 26.
                if (previousWord != null && LearnedWords.file != null && previousWord.length() != 0) {
                    LearnedWords.ensureLoaded();
                    LinkedHashMap followerScores = (LinkedHashMap) LearnedWords.pairs.get(previousWord);
                    if (followerScores != null) {
                        Set entrySet = followerScores.entrySet();
                        if (entrySet != null) {
                            Iterable sortedEntries = CollectionOps.sortedWith(entrySet, new CandidateScorer((byte) 26));
                            ArrayList sortedWords = new ArrayList(CollectionSizes.sizeOrDefault(sortedEntries, 10));
                            Iterator entryIterator = sortedEntries.iterator();
                            while (entryIterator.hasNext()) {
                                sortedWords.add((String) ((Map.Entry) entryIterator.next()).getKey());
                            }
                            learnedWords = sortedWords;
                        }
                    }
                }
                Iterable learned = learnedWords != null ? learnedWords : EmptyItems.INSTANCE;
                Vault vault = Vault.INSTANCE;
                boolean isTraditionalEnabled = Vault.isTraditionalEnabled();
                ImeFunction lexiconFn = new ImeFunction((byte) 6);
                QueryFunction sentenceFn = new QueryFunction((byte) 7);
                LinkedHashSet suggestions = new LinkedHashSet();
                Iterator learnedIterator = learned.iterator();
                while (learnedIterator.hasNext()) {
                    String learnedWord = (String) learnedIterator.next();
                    // The set keeps insertion order and drops repeats; 12 is the cap for the whole
                    // list.
                    if (suggestions.size() < 12) {
                        suggestions.add(learnedWord);
                    }
                }
                // Find the trailing run of CJK ideographs.
                int runStart = converted.length();
                while (true) {
                    if (runStart <= 0) {
                        runStart = 0;
                        break;
                    }
                    char ch = converted.charAt(runStart - 1);
                    // Ideographs here are 13312..40959 (0x3400..0x9FFF) and 63744..64255
                    // (0xF900..0xFAFF); 'ok' followed by two ideographs gives a run of those two.
                    if (ch < 13312 || ch >= 40960) {
                        if (63744 > ch || ch >= 64256) {
                            break;
                        }
                    }
                    runStart--;
                }
                String ideographRun = converted.substring(runStart);
                // No trailing ideographs, or a conversion that changed the length, leaves only the
                // learned followers.
                if (ideographRun.length() == 0 || committedText.length() != converted.length()) {
                    predictedWords = CollectionOps.toList(suggestions);
                } else {
                    // Lexicon words for the last 4 ideographs, then 3, 2 and 1, stopping at the
                    // first length that gives a usable word; done only with simplified output.
                    if (!isTraditionalEnabled) {
                        int lexiconSuffixLength = Math.min(4, ideographRun.length());
                        while (true) {
                            if (lexiconSuffixLength <= 0) {
                                break;
                            }
                            Iterable lexiconWords = (Iterable) lexiconFn.invoke(StringOps.takeLast(ideographRun, lexiconSuffixLength));
                            char lastChar = StringOps.lastChar(ideographRun);
                            ArrayList usableWords = new ArrayList();
                            for (Object item : lexiconWords) {
                                String word = (String) item;
                                // Scans for a character other than the run's last one; a word made
                                // only of that character is dropped.
                                int otherIndex = 0;
                                while (true) {
                                    if (otherIndex >= word.length()) {
                                        otherIndex = -1;
                                        break;
                                    } else if (word.charAt(otherIndex) != lastChar) {
                                        break;
                                    } else {
                                        otherIndex++;
                                    }
                                }
                                if (otherIndex != -1) {
                                    usableWords.add(item);
                                }
                            }
                            if (!usableWords.isEmpty()) {
                                Iterator usableIterator = usableWords.iterator();
                                while (usableIterator.hasNext()) {
                                    String usableWord = (String) usableIterator.next();
                                    if (suggestions.size() < 12) {
                                        suggestions.add(usableWord);
                                    }
                                }
                                break;
                            } else {
                                lexiconSuffixLength--;
                            }
                        }
                    }
                    // Sentence continuations: suffixes of 4 down to 1 ideographs, each passing 24
                    // to the sentence lookup.
                    int suffixLength = Math.min(4, ideographRun.length());
                    loop11:
                    while (true) {
                        if (suffixLength <= 0) {
                            break;
                        }
                        String suffix = StringOps.takeLast(ideographRun, suffixLength);
                        Iterator sentenceIterator = ((List) sentenceFn.invoke(suffix, 24)).iterator();
                        while (sentenceIterator.hasNext()) {
                            FieldKey sentence = (FieldKey) sentenceIterator.next();
                            String firstForm = (String) sentence.first;
                            String chosenForm = (String) sentence.second;
                            // The second form of a pair is used only when traditional output is on
                            // and it has the same length as the first, so cutting off suffixLength
                            // characters removes the same prefix from both.
                            if (!isTraditionalEnabled || chosenForm == null || chosenForm.length() != firstForm.length()) {
                                chosenForm = firstForm;
                            }
                            // The first suffixLength characters repeat the suffix; the rest is the
                            // continuation. With suffix 你好 (suffixLength = 2) and sentence 你好吗, the
                            // continuation is 吗.
                            String continuation = chosenForm.substring(suffixLength);
                            // Only continuations of 1 to 4 characters are kept, and not ones made
                            // only of the suffix's last character.
                            if (continuation.length() > 0 && continuation.length() <= 4) {
                                String firstContinuation = firstForm.substring(suffixLength);
                                char suffixLastChar = StringOps.lastChar(suffix);
                                int continuationOtherIndex = 0;
                                while (true) {
                                    if (continuationOtherIndex >= firstContinuation.length()) {
                                        continuationOtherIndex = -1;
                                        break;
                                    } else if (firstContinuation.charAt(continuationOtherIndex) != suffixLastChar) {
                                        break;
                                    } else {
                                        continuationOtherIndex++;
                                    }
                                }
                                if (continuationOtherIndex != -1) {
                                    suggestions.add(continuation);
                                }
                            }
                            // Stops as soon as 12 suggestions have been collected.
                            if (suggestions.size() >= 12) {
                                break loop11;
                            }
                        }
                        suffixLength--;
                    }
                    predictedWords = CollectionOps.toList(suggestions);
                }
                if (predictedWords.isEmpty()) {
                    // Nothing to predict, so the strip is cleared.
                    resetPrediction();
                    return;
                }
                Iterable shownWords = predictedWords;
                ArrayList candidateItems = new ArrayList(CollectionSizes.sizeOrDefault(shownWords, 10));
                Iterator itemIterator = shownWords.iterator();
                while (itemIterator.hasNext()) {
                    candidateItems.add(new StripCandidate(6, (String) itemIterator.next(), null));
                }
                CandidateUpdate candidateBundle = new CandidateUpdate(null, candidateItems, 0, null, null, null, null, null, 508);
                ArrayList candidateWords = new ArrayList(CollectionSizes.sizeOrDefault(shownWords, 10));
                Iterator wordIterator = shownWords.iterator();
                while (wordIterator.hasNext()) {
                    candidateWords.add(new CandidateWord((String) wordIterator.next()));
                }
                updateCandidates(ComposeState.PREDICTING, candidateBundle, candidateWords);
                return;
            }
        }
        resetPrediction();
    }

    /**
     * Passes a key to Rime. While the caret sits inside Rime's input, letters, apostrophes and
     * backspace edit the input at the caret instead: 'nihao' with caret 2 and 'x' gives 'nixhao'
     * with caret 3, and backspace at caret 2 gives 'nhao' with caret 1.
     */
    public final void handleKeyCode(int keyCode) {
        Integer caretIndex = this.candidateIndex;
        caretEdit:
        {
            if (caretIndex != null) {
                int caret = caretIndex.intValue();
                Rime rime = Rime.INSTANCE;
                String input = rime.getInput();
                if (input != null) {
                    char keyChar = (char) keyCode;
                    String edited;
                    // 65288 is the backspace key code: delete before the caret inside the input.
                    if (keyCode == 65288) {
                        // Backspace at the start of the input does nothing.
                        if (caret == 0) {
                            return;
                        }
                        edited = StringOps.removeRange(input, caret - 1, caret).toString();
                    } else {
                        // Other keys leave the caret edit, reset the caret to the end and go to
                        // Rime as usual.
                        if (('a' > keyChar || keyChar >= '{') && keyChar != '\'') {
                            break caretEdit;
                        }
                        String beforeCaret = input.substring(0, caret);
                        String afterCaret = input.substring(caret);
                        StringBuilder sb = new StringBuilder(beforeCaret);
                        sb.append(keyChar);
                        sb.append(afterCaret);
                        edited = sb.toString();
                    }
                    if (keyCode == 65288) {
                        caret--;
                    } else {
                        caret++;
                    }
                    // Deleting the last character ends the composition.
                    if (edited.length() == 0) {
                        resetComposition();
                        return;
                    }
                    rime.setInput(edited);
                    // A caret at the end is stored as null.
                    this.candidateIndex = caret < edited.length() ? Integer.valueOf(caret) : null;
                    syncRimeState(this);
                    return;
                }
            }
        }
        this.candidateIndex = null;
        // A key Rime does not take that is plain ASCII is written as typed after syncing, so any
        // text Rime committed lands before it; other keys Rime rejects are dropped.
        if (!Rime.processKey(keyCode) && keyCode < 128) {
            syncRimeState(this);
            commitToField(String.valueOf((char) keyCode));
            return;
        }
        syncRimeState(this);
    }

    /**
     * When the last 64 characters before the cursor end in '=' or a full-width equals sign and
     * Calculator evaluates them, the result is offered as the only candidate in RESULT state;
     * returns whether it was.
     */
    public final boolean tryCalculate() {
        String textBeforeCursor = getTextBeforeCursor(64);
        if (textBeforeCursor.endsWith("=") || textBeforeCursor.endsWith("＝")) {
            String result = Calculator.evaluate(textBeforeCursor);
            if (result != null) {
                showCalculatorResult(result);
                return true;
            }
        }
        return false;
    }

    private void showCalculatorResult(String result) {
        CandidateUpdate candidateBundle = new CandidateUpdate(null, ArrayUtils.singletonList(new StripCandidate(6, result, null)), 0, null, null, null, null, null, 504);
        List words = ArrayUtils.singletonList(new CandidateWord(result));
        updateCandidates(ComposeState.RESULT, candidateBundle, words);
    }

    @Override // android.inputmethodservice.InputMethodService, android.app.Service
    public final void onCreate() {
        super.onCreate();
        Vault vault = Vault.INSTANCE;
        Context applicationContext = getApplicationContext();
        // Vault is initialised first, before anything here reads its preferences.
        vault.init(applicationContext);
        this.clipboardManager = getSystemService(ClipboardManager.class);
        // Added here and removed in onDestroy.
        this.clipboardManager.addPrimaryClipChangedListener(this.clipboardListener);
        ChangeListener vaultListener = this.cancelListener;
        Collection vaultListeners = Vault.listeners;
        synchronized (vaultListeners) {
            vaultListeners.add(vaultListener);
        }
        Rime rime = Rime.INSTANCE;
        ChangeListener rimeResetter = this.deleteRepeatTask;
        Rime.reseters.add(rimeResetter);
        ClipHistory notifier = ClipHistory.INSTANCE;
        ChangeListener clipListener = this.confirmListener;
        Collection clipListeners = ClipHistory.listeners;
        synchronized (clipListeners) {
            clipListeners.add(clipListener);
        }
        SharedPreferences sharedPreferences = PhraseStore.prefs;
        ChangeListener phraseListener = this.confirmListener;
        Collection phraseListeners = PhraseStore.listeners;
        synchronized (phraseListeners) {
            phraseListeners.add(phraseListener);
        }
        // The learned-pair and sentence-pick files are static and set only once per process,
        // inside the app's files directory.
        if (LearnedWords.file == null) {
            LearnedWords.file = new AtomicFile(new File(getFilesDir(), "word_pairs.json"));
        }
        if (SentencePicks.file == null) {
            SentencePicks.file = new AtomicFile(new File(getFilesDir(), "sentence_picks.txt"));
        }
        if (LexiconSource.prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences cachetPrefs = getSharedPreferences("cachet", 0);
            LexiconSource.prefs = cachetPrefs;
        }
        // Rime starts asynchronously; code elsewhere checks Rime.isReady before relying on it.
        Rime.startAsync(this);
        // Two ServiceTask variants run one after the other on the executor.
        this.executor.execute(new ServiceTask(this, (byte) 3));
        this.executor.execute(new ServiceTask(this, (byte) 4));
    }

    @Override // android.inputmethodservice.InputMethodService
    public final View onCreateInputView() {
        // The panel is created with this service passed twice, as context and as listener.
        KeyboardPanelView keyboardPanelView = new KeyboardPanelView(this, this);
        this.keyboardView = keyboardPanelView;
        keyboardPanelView.setTimingNine$app(null);
        int sdk = Build.VERSION.SDK_INT;
        // From API 28 the window's display cutout mode is set, with a different mode value from
        // API 30.
        if (sdk >= 28) {
            Window window = getWindow().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = sdk >= 30 ? 3 : 1;
                window.setAttributes(attributes);
            }
        }
        Vault vault = Vault.INSTANCE;
        boolean isChineseEnabled = Vault.isChineseEnabled();
        Rime rime = Rime.INSTANCE;
        // The language key reflects the Chinese setting and whether Rime is ready.
        keyboardPanelView.updateInputMode(isChineseEnabled, Rime.isReady());
        refreshSealPanel();
        refreshInputView();
        return keyboardPanelView;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Teardown runs only when initState holds no value; otherwise Checks.fail() is called
        // and nothing is released.
        if (this.initState.getValue() == null) {
            // Clearing the tag lets a handleSpace wait stop at its next check.
            this.currentLanguageTag = null;
            // shutdownNow interrupts a running model pass.
            this.heavyExecutor.shutdownNow();
            ClipboardManager clipboard = this.clipboardManager;
            if (clipboard == null) {
                Checks.throwUninitialized("clipboard");
                throw null;
            }
            clipboard.removePrimaryClipChangedListener(this.clipboardListener);
            Vault vault = Vault.INSTANCE;
            ChangeListener vaultListener = this.cancelListener;
            Collection vaultListeners = Vault.listeners;
            synchronized (vaultListeners) {
                vaultListeners.remove(vaultListener);
            }
            Rime rime = Rime.INSTANCE;
            ChangeListener rimeResetter = this.deleteRepeatTask;
            Rime.reseters.remove(rimeResetter);
            ClipHistory notifier = ClipHistory.INSTANCE;
            ChangeListener clipListener = this.confirmListener;
            Collection clipListeners = ClipHistory.listeners;
            synchronized (clipListeners) {
                clipListeners.remove(clipListener);
            }
            SharedPreferences sharedPreferences = PhraseStore.prefs;
            ChangeListener phraseListener = this.confirmListener;
            Collection phraseListeners = PhraseStore.listeners;
            synchronized (phraseListeners) {
                phraseListeners.remove(phraseListener);
            }
            this.mainHandler.removeCallbacksAndMessages(null);
            this.executor.shutdownNow();
            this.workExecutor.shutdownNow();
            super.onDestroy();
            return;
        }
        Checks.fail();
    }

    @Override // android.inputmethodservice.InputMethodService
    public final boolean onEvaluateFullscreenMode() {
        // Never switches to the full-screen extract view, even in landscape.
        return false;
    }

    @Override // android.inputmethodservice.InputMethodService
    public final boolean onEvaluateInputViewShown() {
        super.onEvaluateInputViewShown();
        // The keyboard is always shown, whatever the platform's default would decide.
        return true;
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onFinishInputView(boolean finishingInput) {
        // pendingAutoCap stays set while the modes are torn down and is cleared at the end.
        this.pendingAutoCap = true;
        clearSearchUi();
        KeyboardPanelView keyboardPanelView = this.keyboardView;
        if (keyboardPanelView != null) {
            // Candidate bar popups are hidden and any spare layout is removed from the panel.
            keyboardPanelView.candidateBar.hideAll();
            FrameLayout spareLayout = keyboardPanelView.spareLayout;
            if (spareLayout != null) {
                keyboardPanelView.removeView(spareLayout);
            }
            keyboardPanelView.spareLayout = null;
        }
        this.composingText = null;
        // Password, phrase and search modes are left, so the next field starts fresh.
        exitPasswordMode();
        exitPhraseMode();
        exitSearchMode(false);
        KeyboardPanelView keyboardPanelView2 = this.keyboardView;
        if (keyboardPanelView2 != null) {
            keyboardPanelView2.clipOpen.clear();
            keyboardPanelView2.refreshPanels();
        }
        // The composition is dropped, not committed, since the field is going away.
        resetComposition();
        clearComposition(false);
        this.pendingAutoCap = false;
        if (this.initState.getValue() == null) {
            super.onFinishInputView(finishingInput);
            return;
        }
        Checks.fail();
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        int schemeIndex;
        NumberPadMode padType;
        super.onStartInputView(editorInfo, restarting);
        KeyboardPanelView keyboardPanelView = this.keyboardView;
        if (keyboardPanelView != null) {
            keyboardPanelView.setTimingNine$app(null);
        }
        Rime rime = Rime.INSTANCE;
        // Rime's user dictionary is off in seal mode.
        rime.setUseUserDictionary(!this.sealMode);
        Vault vault = Vault.INSTANCE;
        // Keypad, shuangpin scheme and script are applied to Rime again at every field start.
        rime.setT9Mode(Vault.isNineKeyEnabled());
        if (!Vault.isShuangpinEnabled()) {
            schemeIndex = 0;
        } else {
            schemeIndex = Vault.getShuangpinScheme();
        }
        if (Rime.schemaIndex != schemeIndex) {
            Rime.schemaIndex = schemeIndex;
            if (Rime.isReady()) {
                rime.applySchema();
            }
        }
        rime.setTraditional(Vault.isTraditionalEnabled());
        this.pendingAutoCap = true;
        clearComposition(false);
        KeyboardPanelView keyboardPanelView2 = this.keyboardView;
        // A restart keeps the current layer; a new field chooses its number pad from the input
        // class and goes back to the home layer.
        if (restarting) {
            if (keyboardPanelView2 != null) {
                keyboardPanelView2.rebuildLayer();
            }
        } else if (keyboardPanelView2 != null) {
            int inputType = 0;
            if (editorInfo != null) {
                inputType = editorInfo.inputType;
            }
            // Date/time fields also get the number pad.
            int inputClass = inputType & InputType.TYPE_MASK_CLASS;
            if (inputClass == InputType.TYPE_CLASS_NUMBER) {
                padType = NumberPadMode.NUMBER;
            } else if (inputClass != InputType.TYPE_CLASS_PHONE) {
                if (inputClass != InputType.TYPE_CLASS_DATETIME) {
                    // Every class other than number, phone and date/time gets no pad.
                    padType = NumberPadMode.NONE;
                } else {
                    padType = NumberPadMode.NUMBER;
                }
            } else {
                padType = NumberPadMode.PHONE;
            }
            keyboardPanelView2.numberPad = padType;
            keyboardPanelView2.layer = keyboardPanelView2.getHomeLayer$app();
            keyboardPanelView2.rebuildLayer();
        }
        KeyboardPanelView keyboardPanelView3 = this.keyboardView;
        if (keyboardPanelView3 != null) {
            boolean isChineseEnabled = Vault.isChineseEnabled();
            keyboardPanelView3.updateInputMode(isChineseEnabled, Rime.isReady());
        }
        KeyboardPanelView keyboardPanelView4 = this.keyboardView;
        if (keyboardPanelView4 != null) {
            String enterLabel = null;
            if (editorInfo != null) {
                int imeOptions = editorInfo.imeOptions;
                // With IME_FLAG_NO_ENTER_ACTION set, or with an action other than the ones below,
                // the label is null.
                if ((EditorInfo.IME_FLAG_NO_ENTER_ACTION & imeOptions) == 0) {
                    int editorAction = imeOptions & EditorInfo.IME_MASK_ACTION;
                    // Go, search, send, next and done each get their own enter label.
                    if (editorAction != EditorInfo.IME_ACTION_GO) {
                        if (editorAction != EditorInfo.IME_ACTION_SEARCH) {
                            if (editorAction != EditorInfo.IME_ACTION_SEND) {
                                if (editorAction != EditorInfo.IME_ACTION_NEXT) {
                                    if (editorAction == EditorInfo.IME_ACTION_DONE) {
                                        enterLabel = getString(R.string.kb_action_done);
                                    }
                                } else {
                                    enterLabel = getString(R.string.kb_action_next);
                                }
                            } else {
                                enterLabel = getString(R.string.kb_action_send);
                            }
                        } else {
                            enterLabel = getString(R.string.kb_action_search);
                        }
                    } else {
                        enterLabel = getString(R.string.kb_action_go);
                    }
                }
            }
            keyboardPanelView4.setEnterAction(enterLabel);
        }
        int selectionEnd = -1;
        this.selectionStart = editorInfo != null ? editorInfo.initialSelStart : -1;
        if (editorInfo != null) {
            selectionEnd = editorInfo.initialSelEnd;
        }
        // Initial selection from EditorInfo, -1 when there is none.
        this.cursorOffset = selectionEnd;
        KeyboardPanelView keyboardPanelView5 = this.keyboardView;
        if (keyboardPanelView5 != null) {
            keyboardPanelView5.requestApplyInsets();
            // Layout is requested again, posted so it runs after the inset pass started above.
            keyboardPanelView5.post(keyboardPanelView5::requestLayout);
        }
        refreshSealPanel();
        refreshInputView();
        resetComposition();
        this.pendingAutoCap = false;
        // The clipboard is recorded and then checked for sealed text or a new clip to offer.
        readClipboard();
        checkClipboard(false);
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        this.selectionStart = newSelStart;
        this.cursorOffset = newSelEnd;
        updateAutoShift();
        // Strip state is cleared only when nothing is composed and the change did not come right
        // after our own commit.
        if (!this.composingActive && SystemClock.uptimeMillis() - this.lastCommitMillis > 400L) {
            // keepClip true: an offered clip stays, while predictions and results go.
            clearComposition(true);
        }
        refreshSuggestions();
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onWindowShown() {
        super.onWindowShown();
        if (!AppUpdater.hasUpdateSources()) {
            return;
        }
        // Update check on its own thread, only when update sources exist.
        new Thread(new ServiceTask(this, (byte) 0)).start();
    }

    /**
     * Enter in the app's field: performs the editor's action or inserts a newline.
     */
    public final void performEnter() {
        int editorAction;
        InputConnection currentInputConnection = getCurrentInputConnection();
        if (currentInputConnection == null) {
            return;
        }
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        // With no editor info the action is treated as IME_ACTION_NONE.
        if (currentInputEditorInfo != null) {
            editorAction = currentInputEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        } else {
            editorAction = EditorInfo.IME_ACTION_NONE;
        }
        // IME_FLAG_NO_ENTER_ACTION, and the actions none and unspecified, insert a newline instead
        // of performing an editor action.
        if ((currentInputEditorInfo != null && (currentInputEditorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) || editorAction == EditorInfo.IME_ACTION_NONE || editorAction == EditorInfo.IME_ACTION_UNSPECIFIED) {
            currentInputConnection.commitText("\n", 1);
            return;
        }
        currentInputConnection.performEditorAction(editorAction);
    }

    /**
     * Fills the strip with emojis for the search query, or with the recent emojis when the query
     * is empty.
     */
    public final void searchEmoji() {
        java.util.List emojis;
        String query = StringOps.trim(commitBuffer.toString()).toString();
        if (query.length() == 0) {
            emojis = Vault.getRecentEmojis();
        } else {
            // With traditional script the query is converted to simplified before the lookup.
            String search = Vault.isTraditionalEnabled() ? EmojiDatabase.toSimplified(query) : query;
            List matches = EmptyItems.INSTANCE;
            if (!StringOps.isBlank(search)) {
                String lower = StringOps.trim(search).toString().toLowerCase(Locale.ROOT);
                String[] queryParts = new String[]{lower, lower, lower.concat("\udbff\udfff")};
                SQLiteDatabase database = EmojiDatabase.database;
                if (database != null) {
                    Object result;
                    // Keys starting with the query; exact keys rank 5 ahead of longer ones,
                    // ordered by kind and then rank, at most 60.
                    try (Cursor cursor = database.rawQuery(
                            "SELECT e, kind, MIN(r + (k != ?) * 5) AS rank FROM emoji WHERE k >= ? AND k < ? GROUP BY e ORDER BY kind, rank LIMIT 60",
                            queryParts)) {
                        CandidateBuilder accumulator = ArrayUtils.newListBuilder();
                        while (cursor.moveToNext()) {
                            String emoji = Objects.requireNonNull(cursor.getString(0));
                            // kind 1 becomes the suggestion's flag.
                            boolean allowed = cursor.getInt(1) == 1;
                            accumulator.add(new EmojiSuggestion(emoji, allowed));
                        }
                        result = ArrayUtils.build(accumulator);
                    } catch (Throwable e) {
                        result = new FailedResult(e);
                    }
                    // A failed lookup leaves the result empty
                    if (!(result instanceof FailedResult)) {
                        matches = (List) result;
                    }
                }
            }
            ArrayList copy = new ArrayList<>(CollectionSizes.sizeOrDefault(matches, 10));
            Iterator iterator = matches.iterator();
            while (iterator.hasNext()) {
                copy.add(((EmojiSuggestion) iterator.next()).emoji);
            }
            emojis = copy;
        }
        // No emojis, so the strip is cleared.
        if (emojis.isEmpty()) {
            resetPrediction();
            return;
        }
        ComposeState emptyState = ComposeState.SEARCH;
        ArrayList views = new ArrayList<>(CollectionSizes.sizeOrDefault(emojis, 10));
        for (String emoji : (List<String>) emojis) {
            views.add(new StripCandidate(6, emoji, null));
        }
        CandidateUpdate update = new CandidateUpdate(null, views, 0, null, null, null, null, null, 444);
        ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(emojis, 10));
        for (String label : (List<String>) emojis) {
            labels.add(new CandidateText(label));
        }
        // CandidateText entries, so selectCandidate sends them to the app's field and to the
        // recent list.
        updateCandidates(emptyState, update, labels);
    }

    /**
     * Up to 10000 characters on each side of the cursor as (before, after), with empty strings
     * when the app returns null; null only when there is no connection.
     */
    public final FieldKey getSurroundingText() {
        InputConnection connection = getCurrentInputConnection();
        if (connection == null) {
            return null;
        }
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

    /**
     * Empties the strip. A clip on it is flushed first so it is not offered again; in NONE state
     * nothing happens.
     */
    public final void resetPrediction() {
        if (composeState != ComposeState.NONE) {
            if (composeState == ComposeState.CLIP) {
                flushClipboardText();
            }
            composeState = ComposeState.NONE;
            candidates = EmptyItems.INSTANCE;
            if (keyboardView != null) {
                keyboardView.setCandidates$app(null);
            }
        }
    }

    /**
     * Notice offering an update: install runs NoticeAction 1, later runs CandidateLoader with the
     * download info.
     */
    public final void showUpdateDialog(DownloadInfo info) {
        String message = getString(R.string.update_keyboard, getString(R.string.app_name), info.versionName);
        String installLabel = getString(R.string.update_now);
        String laterLabel = getString(R.string.update_later);
        CandidateLoader later = new CandidateLoader(this, info, (byte) 10);
        NoticeAction install = new NoticeAction(this, (byte) 1);
        showNotice(
                this,
                NoticeKind.INFO,
                message,
                installLabel,
                null,
                laterLabel,
                later,
                install,
                8);
    }

    /**
     * Drops the clip list and hides the candidate bar's top line; the revision changes so
     * DecryptTasks started earlier hold an older value.
     */
    public final void clearSearchUi() {
        candidateRevision++;
        candidateBuffer = null;
        if (keyboardView != null) {
            TextSelectionController bar = keyboardView.candidateBar;
            bar.viewFactory.handler.removeCallbacks(bar.endHandle);
            // GONE, so the bar takes no layout space.
            bar.topBar.setVisibility(View.GONE);
            bar.labelView.setText("");
        }
    }

    /**
     * Turns Chinese input on if it is off, saving the preference and updating the panel, shift and
     * Rime settings; the panel reloads its preferences either way.
     */
    public final void enableChineseMode() {
        clearComposition(false);
        if (!Vault.isChineseEnabled()) {
            Vault.prefs.edit().putBoolean("chinese", true).apply();
            if (keyboardView != null) {
                keyboardView.updateInputMode(true, Rime.isReady());
            }
            updateAutoShift();
            updateLanguage();
        }
        if (keyboardView != null) {
            keyboardView.loadPrefs();
        }
    }

    /**
     * Whether typed text may be predicted: never in password or search modes, always in message
     * and phrase modes, and in the field only for the text class without the listed variations,
     * and never without editor info.
     */
    public final boolean isPredictiveInputAllowed() {
        if (inputMode == InputMode.SEAL_PASSWORD
                || inputMode == InputMode.OPEN_PASSWORD
                || inputMode == InputMode.SEARCH) {
            return false;
        }
        if (inputMode != InputMode.FIELD) {
            return true;
        }
        EditorInfo info = getCurrentInputEditorInfo();
        if (info == null) {
            return false;
        }
        int type = info.inputType;
        if ((type & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
            return false;
        }
        // Password, e-mail and URI variations get no predictions
        int variation = type & InputType.TYPE_MASK_VARIATION;
        return variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                && variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
    }

    /**
     * Clears what a new keystroke invalidates: the symbol buffer, the last commit used for pair
     * learning, and prediction, calculation or clip content on the strip, the clip being kept when
     * keepClip is true.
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

    /**
     * Applies a Rime state. Its committed text is written and recorded, composingActive follows
     * whether text or candidates remain, and the strip is rebuilt, with keypad syllable choices,
     * or, when composing ended, replaced by a calculation, predictions or nothing.
     */
    public final void applyRimeState(RimeState state) {
        String commitPart = state != null ? state.commitText : null;
        if (commitPart != null) {
            commitToField(commitPart);
            // Recorded so predictions and pair learning see it.
            recordCommit(commitPart);
        }
        boolean active = false;
        if (state != null) {
            String composition = state.text;
            if (composition != null && composition.length() != 0) {
                active = true;
            } else if (state.candidates.length != 0) {
                active = true;
            }
        }
        composingActive = active;
        if (keyboardView != null) {
            keyboardView.setLineBreak(shouldHandleEnterAsSend());
        }
        if (composingActive && state != null) {
            String input = state.text;
            if (isT9Enabled()) {
                if (keyboardView != null) {
                    // Keypad syllable choices for the unconfirmed keys: syllables for the longest
                    // key prefixes first, then single letters on the first key that begin some
                    // syllable.
                    FieldKey segments = PinyinSyllables.segment(resolveCommitText(state));
                    List choices = EmptyItems.INSTANCE;
                    if (segments != null) {
                        String keys = (String) segments.second;
                        if (keys != null) {
                            ArrayList found = new ArrayList<>();
                            // Longest key prefixes first
                            for (int length = Math.min(keys.length(), PinyinSyllables.maxSyllableLength); length > 0; length--) {
                                // A prefix length with no entry in PinyinSyllables.syllables adds
                                // nothing.
                                Iterable matches = (List) PinyinSyllables.syllables.get(StringOps.take(keys, length));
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
                            for (Character letter : (List<Character>) CollectionOps.sortedList((Iterable) letters.keySet())) {
                                char letterValue = letter;
                                Set syllables = PinyinSyllables.all;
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
            // Full keyboard: a caret inside the input is mapped into the preedit for display.
            String base = input == null ? "" : input;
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
        // Composition over: the caret is reset and the keypad choices hidden.
        candidateIndex = null;
        if (keyboardView != null) {
            keyboardView.setT9Choices(null);
        }
        // A commit is followed by a calculation if the text now ends in an expression with '=',
        // otherwise by predictions; no commit clears the strip.
        if (commitPart != null && !tryCalculate()) {
            updatePrediction();
            return;
        }
        if (commitPart == null) {
            resetPrediction();
        }
    }

    /**
     * Leaves the password modes: the typed password and any held entry are cleared, and the mode
     * returns to MESSAGE in seal mode or FIELD; the clearing and redraw happen even when no
     * password mode was active.
     */
    public final void exitPasswordMode() {
        passwordBuffer.setLength(0);
        clipboardItem = null;
        lastSelectedIndex = null;
        if (inputMode == InputMode.SEAL_PASSWORD || inputMode == InputMode.OPEN_PASSWORD) {
            inputMode = sealMode ? InputMode.MESSAGE : InputMode.FIELD;
        }
        onModeChanged();
    }

    /**
     * Leaves PHRASE mode and drops the edited text; does nothing in other modes.
     */
    public final void exitPhraseMode() {
        if (inputMode != InputMode.PHRASE) {
            return;
        }
        resetComposition();
        phraseBuffer.setLength(0);
        autoCorrectPair = null;
        inputMode = sealMode ? InputMode.MESSAGE : InputMode.FIELD;
        onModeChanged();
    }

    /**
     * Leaves SEARCH mode for lastInputMode, clearing the query and the strip; restoreEmoji returns
     * the panel to the emoji layer.
     */
    public final void exitSearchMode(boolean restoreEmoji) {
        if (inputMode == InputMode.SEARCH) {
            resetComposition();
            commitBuffer.setLength(0);
            InputMode previousMode = lastInputMode;
            if (previousMode == InputMode.MESSAGE && !sealMode) {
                previousMode = InputMode.FIELD;
            }
            inputMode = previousMode;
            resetPrediction();
            onModeChanged();
            if (restoreEmoji && keyboardView != null) {
                keyboardView.setLayer(KeyboardLayer.EMOJI);
            }
        }
    }

    /**
     * Text before the cursor in the current mode, at most charCount characters: from the app, from
     * the message area up to its cursor, or from the end of the phrase; password and search modes,
     * and a missing connection, give ''.
     */
    public final String getTextBeforeCursor(int charCount) {
        String result = null;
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
                String buffer = beforeCursorBuffer.substring(0, MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length()));
                return StringOps.takeLast(buffer, charCount);
            // Passwords are never read back, so predictions and auto-shift never see them.
            case 2:
            case 3:
                break;
            case 4:
                StringBuilder builder = phraseBuffer;
                if (charCount < 0) {
                    Checks.failRequirement(KeyBuilder.surround(charCount, "Requested character count ", " is less than zero."));
                    return null;
                }
                int end = builder.length();
                // The phrase has no cursor, so its last charCount characters are used.
                int start = charCount > end ? 0 : end - charCount;
                CharSequence slice = builder.subSequence(start, end);
                return slice.toString();
            case 5:
                break;
            default:
                Checks.unreachable();
                return null;
        }
        return "";
    }

    /**
     * Keypad input needs both the setting and pinyin to be available.
     */
    public final boolean isT9Enabled() {
        return Vault.isNineKeyEnabled() && canComposePinyin();
    }

    /**
     * Opens a timed message. A cached password for the same salt that has not expired decrypts it
     * at once with the remaining time; an expired one is removed; otherwise a timer notice is
     * shown and UnlockTask runs on the executor.
     */
    public final void requestUnlock(TimedMessage request) {
        String cacheKey = KeyDigests.toHex(request.salt);
        FieldKey cached = (FieldKey) candidateCache.get(cacheKey);
        if (cached != null) {
            byte[] sealedPassword = (byte[]) cached.first;
            // Milliseconds left, from the stored elapsedRealtime expiry.
            long expiresAt = ((Number) cached.second).longValue() - SystemClock.elapsedRealtime();
            if (expiresAt > 0) {
                byte[] pairLabel = CachetCrypto.pairLabel;
                DecryptResult record = CachetCrypto.tryDecryptTimed(request, sealedPassword, Vault.vault);
                openUnlocked(record, Long.valueOf(expiresAt));
                return;
            }
            candidateCache.remove(cacheKey);
        }
        int id = showNotice(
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

    public CachetImeService() {
        // Buffers, executors, lock and listener objects are created here, before onCreate
        // registers the listeners.
        symbolBuffer = new StringBuilder();
        passwordBuffer = new StringBuilder();
        phraseBuffer = new StringBuilder();
        commitBuffer = new StringBuilder();
        commitBuffer2 = new StringBuilder();
        beforeCursorBuffer = new StringBuilder();
        mainHandler = new Handler(Looper.getMainLooper());
        // Sealing and opening, the word lookups and the model search each get their own thread, so
        // a slow key-server call never holds up candidates.
        executor = Executors.newSingleThreadExecutor();
        workExecutor = Executors.newSingleThreadExecutor();
        heavyExecutor = Executors.newSingleThreadExecutor();
        lock = new Object();
        clipboardListener = new ClipChangeListener(this);
        cancelListener = new ChangeListener(this, (byte) 0);
        deleteRepeatTask = new ChangeListener(this, (byte) 1);
        confirmListener = new ChangeListener(this, (byte) 2);
        cachedCandidates = new ArrayList();
        candidateCache = new LinkedHashMap();
        initState = new LiveStatus(new ServiceTask(this, (byte) 2));
        // Starts in FIELD with an empty strip.
        inputMode = InputMode.FIELD;
        lastInputMode = InputMode.FIELD;
        composeState = ComposeState.NONE;
        candidates = EmptyItems.INSTANCE;
        extraSuggestions = EmptyItems.INSTANCE;
        pinyinOverrides = EmptyMapValue.INSTANCE;
    }

    /**
     * Shows a notice over the keyboard and returns its id. The first button is actionLabel with
     * action, the second secondLabel with secondAction; a duration removes the notice again.
     * defaults is the mask of the arguments left at their default.
     */
    public static int showNotice(CachetImeService service, NoticeKind kind, CharSequence text, String actionLabel,
            Long durationMs, String secondLabel, Action secondAction, Action action, int defaults) {
        // Pre-increment, so ids start at 1; an id is used up even without a panel, which keeps ids
        // unique.
        int id = ++service.noticeCount;
        KeyboardPanelView panel = service.keyboardView;
        if (panel != null) {
            NoticePopup.show(panel, id, kind, text, null, durationMs, actionLabel, action, secondLabel, secondAction);
        }
        return id;
    }

    /** Removes notice id if it is still the one shown, e.g. a timer notice once its task is done. */
    public final void dismissNotice(int id) {
        if (keyboardView != null) {
            NoticePopup.dismiss(keyboardView, id);
        }
    }

    /** Reads Rime's state into the composition and candidates. */
    public static void syncRimeState(CachetImeService service) {
        service.applyRimeState(Rime.INSTANCE.getState());
    }

    /** The part of Rime's input that no selection has confirmed yet. */
    public static String resolveCommitText(RimeState state) {
        String input = Rime.INSTANCE.getInput();
        if (input == null) {
            return "";
        }
        // confirmedLength is clamped between 0 and the input length: 'nihao' with 2 confirmed
        // gives 'hao'.
        return input.substring(Math.min(Math.max(state.confirmedLength, 0), input.length()));
    }

    /** Adds text with its source unless the strip already shows the same text. */
    public static void addCandidateIfAbsent(ArrayList candidates, CachetImeService service, ArrayList sources, String text,
            CandidateSource source) {
        // Null and empty texts are skipped; adding to both lists together keeps them the same
        // length.
        if (text != null && text.length() != 0 && indexOfText(candidates, text) < 0) {
            candidates.add(new StripCandidate(6, text, null));
            sources.add(source);
        }
    }

    /**
     * Linear search by chip text.
     */
    private static int indexOfText(List candidates, String text) {
        for (int i = 0; i < candidates.size(); i++) {
            if (((StripCandidate) candidates.get(i)).text.equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Puts text at index, moving it there when the strip already shows it further on. */
    public static int placeCandidate(ArrayList candidates, ArrayList sources, int index, String text, CandidateSource source) {
        int found = indexOfText(candidates, text);
        // Already before index: left where it is, and the insertion point does not move. A later
        // copy is moved instead: [A, B, C] placing C at 1 gives [A, C, B] and returns 2.
        if (found >= 0 && found < index) {
            return index;
        }
        if (found >= 0) {
            candidates.remove(found);
            sources.remove(found);
        }
        candidates.add(index, new StripCandidate(6, text, null));
        sources.add(index, source);
        return index + 1;
    }

    /**
     * The neural model's candidates for the first page: once the model has answered for this
     * input and context they follow the first candidate; otherwise the search is started.
     */
    public static void updatePrediction(RimeState state, CachetImeService service, ArrayList candidates, ArrayList sources) {
        String input = Rime.INSTANCE.getInput();
        NeuralLM$Int8 model = service.neuralModel;
        // Only for the first page of an unconfirmed composition with a ready model.
        if (input == null || state.pageNumber != 0 || state.confirmedLength != 0 || model == null || !model.ready) {
            return;
        }
        String context = PinyinCandidateSearch.trailingContext(service.getTextBeforeCursor(64), false);
        // The key ties predictions to both context and input; any change starts a new lookup.
        String key = context + "|" + input;
        if (Equality.areEqual(service.currentInput, key)) {
            List predicted = service.predictions;
            if (predicted != null) {
                // Predictions go after the first chip, or first on an empty strip.
                int at = Math.min(1, candidates.size());
                for (Object word : predicted) {
                    at = placeCandidate(candidates, sources, at, (String) word, new CandidateWord((String) word));
                }
            }
            return;
        }
        service.currentInput = key;
        service.predictions = null;
        service.inputActive = true;
        // The request id records the generation at which this lookup started.
        service.predictionRequestId = service.lastInputTime;
        service.workExecutor.execute(new ImeLookupTask(service, service.lastInputTime, input, model, context, 3, key,
                new SelectedHolder(), new SelectedHolder(), new ArrayList(), (byte) 0));
    }

    /** The model's sentences for long keypad input go first, in their order. */
    public final void insertTopCandidates(ArrayList candidates, ArrayList sources, List extras) {
        // Each word takes the next slot from the front, so they keep their order: extras X, Y give
        // X, Y, then the rest.
        int at = 0;
        for (Object word : extras) {
            at = placeCandidate(candidates, sources, at, (String) word, new CandidateWord((String) word));
        }
    }

    /**
     * The Rime candidate that spells the input itself, ignoring case, and on the keypad a second
     * such spelling; null when no candidate does.
     */
    public final FieldKey findExactPair(List rimePairs, String input, boolean t9) {
        String exact = null;
        String alternative = null;
        for (Object item : rimePairs) {
            String text = (String) ((FieldKey) item).first;
            if (text.equalsIgnoreCase(input)) {
                if (exact == null) {
                    exact = text;
                } else if (alternative == null && !text.equals(exact)) {
                    alternative = text;
                }
            }
        }
        return exact == null ? null : new FieldKey(exact, t9 ? alternative : null);
    }

    /**
     * The leading words of a sentence candidate: its prefixes of two or more characters that the
     * prediction table knows, longest first, at most two.
     */
    public final List segmentPinyin(String text) {
        ArrayList segments = new ArrayList();
        // Under 3 characters there is no proper prefix of 2 or more.
        if (text.length() < 3) {
            return segments;
        }
        ImeFunction frequency = new ImeFunction((byte) 8);
        // Five characters try prefixes of 4, 3 and 2, keeping those with a positive frequency, at
        // most two.
        for (int length = text.length() - 1; length >= 2 && segments.size() < 2; length--) {
            String prefix = text.substring(0, length);
            if (((Number) frequency.invoke(prefix)).intValue() > 0) {
                segments.add(prefix);
            }
        }
        return segments;
    }

    /**
     * Starts the model pass for input (the keypad digits when t9) unless it already runs for it.
     * Its results come back through compositionContext, extraSuggestions and pendingSuggestion.
     */
    public final void queryCandidates(String input, boolean t9) {
        String token = (t9 ? "9:" : "a:") + input;
        // Same input as the pass already running, so nothing new starts.
        if (Equality.areEqual(currentLanguageTag, token)) {
            return;
        }
        currentLanguageTag = token;
        // A new generation and a cleared suggestion, so an answer for earlier input is not used.
        long generation = ++lastInputTime;
        hasPendingSuggestion = false;
        pendingSuggestion = null;
        String before = getTextBeforeCursor(64);
        String context = PinyinCandidateSearch.trailingContext(before, false);
        heavyExecutor.execute(new CompositionTask(this, token, context, before, generation, t9, input, null,
                SystemClock.uptimeMillis(), null));
        // Long keypad input is also searched as whole sentences.
        NeuralLM$Int8 model = neuralModel;
        if (t9 && input.length() >= 16 && model != null && model.ready) {
            workExecutor.execute(new CandidateLookupTask(this, generation, input, model, new HashSet(), context));
        }
    }

    /**
     * Hands the first Rime candidate to onSuggestion after any words the model found for this
     * input (letters only; keypad words go through insertTopCandidates), and starts the model pass.
     */
    public final void updateSuggestions(String input, boolean t9, String firstText, CandidateHandler handler,
            BinaryOperation onSuggestion) {
        queryCandidates(input, t9);
        String context = compositionContext;
        // Model words for letters are trusted only when the last result is for this exact input.
        if (!t9 && context != null && StringOps2.startsWith(context, "a:" + input + "|", false)) {
            for (Object word : extraSuggestions) {
                onSuggestion.invoke(word, new CandidateWord((String) word));
            }
        }
        onSuggestion.invoke(firstText, handler);
    }

    /** The preedit shown for a keypad composition. */
    public final String formatPreedit(RimeState state) {
        return state.text != null ? state.text : "";
    }

    /**
     * Where position rawIndex of the raw input falls in the preedit, which adds separators between
     * syllables: "nihao" with index 2 is 3 in "ni hao".
     */
    public final Integer matchedPrefixLength(int rawIndex, String preedit, String raw) {
        int shown = 0;
        int consumed = 0;
        // Preedit characters equal to the next raw character consume it; others, such as
        // separators, advance only in the preedit.
        while (consumed < rawIndex && consumed < raw.length() && shown < preedit.length()) {
            if (preedit.charAt(shown) == raw.charAt(consumed)) {
                consumed++;
            }
            shown++;
        }
        return shown;
    }

    /** Commits the composition or the pending candidate: the highlighted one, else the input as typed. */
    public final void selectOrCommit() {
        if (!composingActive) {
            return;
        }
        if (composeState == ComposeState.COMPOSING && !candidates.isEmpty()) {
            // The highlight is clamped to the last candidate.
            selectCandidate(Math.min(fieldIndex, candidates.size() - 1));
        } else {
            commitComposing();
        }
    }

    /** Runs what the strip candidate at index stands for. */
    public final void selectCandidate(int index) {
        Object source = CollectionOps.getOrNull(index, candidates);
        if (source instanceof CandidateHandler) {
            // Rime candidates are selected on the current page and the state synced back.
            Rime.INSTANCE.selectCandidateOnCurrentPage(((CandidateHandler) source).position);
            syncRimeState(this);
        } else if (source instanceof CandidateWord) {
            String text = ((CandidateWord) source).text;
            // A leading word of the sentence is picked as Rime's own candidate, so the rest of the input stays composing.
            int rimeIndex = composeState == ComposeState.COMPOSING ? List.of(Rime.INSTANCE.getCandidates(0)).indexOf(text) : -1;
            if (rimeIndex >= 0) {
                Rime.INSTANCE.selectCandidate(rimeIndex);
                syncRimeState(this);
                return;
            }
            // A calculator result is committed without predictions; other words are recorded and
            // followed by a calculation or predictions.
            boolean result = composeState == ComposeState.RESULT;
            resetComposition();
            commitToField(text);
            if (result) {
                resetPrediction();
            } else {
                recordCommit(text);
                if (!tryCalculate()) {
                    updatePrediction();
                }
            }
        } else if (source instanceof ClipCandidate) {
            String text = ((ClipCandidate) source).text;
            resetPrediction();
            commitToField(text);
        } else if (source instanceof CandidateText) {
            // Emoji search results go to the app's field, not into the search box.
            String emoji = ((CandidateText) source).text;
            commitToApp(emoji);
            ArrayList recent = new ArrayList(Vault.getRecentEmojis());
            recent.remove(emoji);
            recent.add(0, emoji);
            // The recent list keeps 32 emojis, newest first, without repeats.
            while (recent.size() > 32) {
                recent.remove(recent.size() - 1);
            }
            Vault.setRecentEmojis(recent);
        } else if (source instanceof WordSuggestion) {
            // An English word replaces the typed word and gets a trailing space.
            replaceCurrentWord(((WordSuggestion) source).word + " ");
        } else if (source instanceof PhraseSuggestion) {
            replaceCurrentWord(((PhraseSuggestion) source).phrase);
        }
    }

    /** Replaces the word before the cursor (currentWord) with replacement. */
    private void replaceCurrentWord(String replacement) {
        // Length of the typed word as currentWord sees it; that many characters are removed before
        // the cursor.
        int length = currentWord().length();
        if (inputMode == InputMode.FIELD) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.deleteSurroundingText(length, 0);
            }
        } else if (inputMode == InputMode.MESSAGE) {
            int cursor = MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length());
            int start = Math.max(0, cursor - length);
            beforeCursorBuffer.delete(start, cursor);
            cursorPosition = start;
            lastKeyCode = start;
        } else if (inputMode == InputMode.PHRASE) {
            // Phrase mode deletes from the end, where its text always ends.
            phraseBuffer.setLength(Math.max(0, phraseBuffer.length() - length));
        }
        resetPrediction();
        commitToField(replacement);
    }

    /** Commits the composition as typed, without choosing a candidate. */
    public final void commitComposing() {
        if (!composingActive) {
            return;
        }
        StringBuilder lookup = pinyinBuffer;
        // The chaizi lookup commits 'u' followed by its code, as typed; otherwise Rime's raw input
        // is committed.
        String raw = lookup != null ? "u" + lookup : Rime.INSTANCE.getInput();
        resetComposition();
        if (raw != null && raw.length() != 0) {
            commitToField(raw);
        }
    }

    /** Drops the composition, the chaizi lookup and every background result for it. */
    public final void resetComposition() {
        // Rime's input is cleared, the chaizi lookup closed and the caret and highlight reset.
        Rime.INSTANCE.clearInput();
        pinyinBuffer = null;
        candidateIndex = null;
        manualHighlightIndex = null;
        // A new generation makes running model passes stop and their results be dropped.
        currentLanguageTag = null;
        lastInputTime++;
        hasPendingSuggestion = false;
        pendingSuggestion = null;
        currentInput = null;
        predictions = null;
        inputActive = false;
        composingActive = false;
        if (keyboardView != null) {
            keyboardView.setT9Choices(null);
            keyboardView.setLineBreak(shouldHandleEnterAsSend());
        }
        // Only composition candidates are cleared from the strip; predictions and clips stay.
        if (composeState == ComposeState.COMPOSING) {
            resetPrediction();
        }
    }

    /** The keypad's reset key breaks the line while nothing is composed and clears the composition otherwise. */
    public final boolean shouldHandleEnterAsSend() {
        return !composingActive;
    }

    /** Deletes one character from the composition or from where the current mode writes; pressed is true while the key is held. */
    public final void handleBackspace(boolean pressed) {
        StringBuilder lookup = pinyinBuffer;
        if (lookup != null) {
            // Backspace on an empty lookup code closes the lookup.
            if (lookup.length() == 0) {
                resetComposition();
            } else {
                lookup.setLength(lookup.length() - 1);
                loadChaizi();
            }
            return;
        }
        if (composingActive) {
            // Composing: Rime's backspace, through the caret edit in handleKeyCode.
            handleKeyCode(65288);
            return;
        }
        clearComposition(false);
        switch (inputMode) {
            case FIELD: {
                lastCommitMillis = SystemClock.uptimeMillis();
                InputConnection ic = getCurrentInputConnection();
                if (ic == null) {
                    return;
                }
                CharSequence selected = ic.getSelectedText(0);
                CharSequence before = ic.getTextBeforeCursor(2, 0);
                if (selected != null && selected.length() != 0) {
                    // A selection is replaced by nothing.
                    ic.commitText("", 1);
                } else if (before == null || before.length() == 0) {
                    // Lets the app handle a delete at the start of its field.
                    sendDownUpKeyEvents(android.view.KeyEvent.KEYCODE_DEL);
                } else {
                    // A surrogate pair before the cursor is deleted as one character.
                    boolean pair = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
                    ic.deleteSurroundingText(pair ? 2 : 1, 0);
                }
                break;
            }
            case MESSAGE:
                deleteBackward();
                break;
            case SEAL_PASSWORD:
            case OPEN_PASSWORD:
                dropLastCodePoint(passwordBuffer);
                break;
            case PHRASE:
                dropLastCodePoint(phraseBuffer);
                break;
            case SEARCH:
                dropLastCodePoint(commitBuffer);
                break;
        }
        onTextChanged();
    }

    private static void dropLastCodePoint(StringBuilder buffer) {
        // Removes a whole code point, both halves of a surrogate pair.
        if (buffer.length() != 0) {
            buffer.setLength(buffer.offsetByCodePoints(buffer.length(), -1));
        }
    }

    /**
     * A swipe on the delete key: left deletes the word before the cursor, up everything before the
     * cursor, down only the composition and the strip.
     */
    public final void handleKeyAction(KeyAction action) {
        // Swipe down, or any swipe while composing, only clears the composition and the strip.
        if (composingActive || action == KeyAction.DOWN) {
            resetComposition();
            clearComposition(false);
            return;
        }
        // Up looks back 10000 characters, left 64.
        String before = getTextBeforeCursor(action == KeyAction.UP ? 10000 : 64);
        int count = before.length();
        if (action == KeyAction.LEFT) {
            // Left: trailing whitespace, then the word before it; 'hello world  ' gives 7, the
            // length of 'world  '.
            int start = before.length();
            while (start > 0 && Character.isWhitespace(before.charAt(start - 1))) {
                start--;
            }
            while (start > 0 && !Character.isWhitespace(before.charAt(start - 1))) {
                start--;
            }
            count = before.length() - start;
        }
        if (count == 0) {
            return;
        }
        clearComposition(false);
        switch (inputMode) {
            case FIELD: {
                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    lastCommitMillis = SystemClock.uptimeMillis();
                    ic.deleteSurroundingText(count, 0);
                }
                break;
            }
            case MESSAGE: {
                int cursor = MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length());
                // The message area deletes before its clamped cursor and collapses the selection
                // there.
                beforeCursorBuffer.delete(cursor - count, cursor);
                cursorPosition = cursor - count;
                lastKeyCode = cursorPosition;
                break;
            }
            case PHRASE:
                // Phrase text ends at its cursor, so its end is cut.
                phraseBuffer.setLength(phraseBuffer.length() - count);
                break;
            // Password and search modes are left alone.
            default:
                return;
        }
        onTextChanged();
    }

    /** Moves the caret by offset: inside Rime's input while composing, else in the field or the message. */
    public final void moveCursor(int offset) {
        // The chaizi lookup has no caret; Rime's input does.
        String input = composingActive && pinyinBuffer == null ? Rime.INSTANCE.getInput() : null;
        if (input != null) {
            int caret = candidateIndex != null ? candidateIndex : input.length();
            int moved = MathUtils.clamp(caret + offset, 0, input.length());
            // Input 'nihao' with the caret at the end and offset -2 gives caret 3; moving back to
            // 5 stores null.
            candidateIndex = moved < input.length() ? Integer.valueOf(moved) : null;
            syncRimeState(this);
            return;
        }
        if (inputMode == InputMode.FIELD) {
            InputConnection ic = getCurrentInputConnection();
            // Left moves from the selection start and right from its end, collapsing the
            // selection.
            int base = offset < 0 ? selectionStart : cursorOffset;
            if (ic == null) {
                return;
            }
            // Unknown selection: one arrow-key event per step instead.
            if (base < 0) {
                int key = offset < 0 ? android.view.KeyEvent.KEYCODE_DPAD_LEFT : android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
                for (int i = Math.abs(offset); i > 0; i--) {
                    sendDownUpKeyEvents(key);
                }
                return;
            }
            CharSequence after = ic.getTextAfterCursor(10000, 0);
            // The field's end is taken as the selection end plus the text after it.
            int end = cursorOffset + (after != null ? after.length() : 0);
            int position = MathUtils.clamp(base + offset, 0, Math.max(end, 0));
            ic.setSelection(position, position);
        } else if (inputMode == InputMode.MESSAGE) {
            cursorPosition = MathUtils.clamp(cursorPosition + offset, 0, beforeCursorBuffer.length());
            lastKeyCode = cursorPosition;
            refreshInputView();
        }
    }

    /** Commits clipboard text as it is: no calculation follows. */
    public final void commitPlain(String text) {
        selectOrCommit();
        clearComposition(false);
        commitToField(text);
    }

    /** Writes text straight to the app's field, whatever the input mode. */
    public final void commitToApp(String text) {
        // Stamped like commitToField for onUpdateSelection's window, but the mode's buffers and
        // onTextChanged are bypassed.
        lastCommitMillis = SystemClock.uptimeMillis();
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    /** After a commit or delete: the field gets auto-shift and suggestions, the other modes their text area. */
    public final void onTextChanged() {
        if (inputMode == InputMode.FIELD) {
            updateAutoShift();
            refreshSuggestions();
        } else {
            refreshInputView();
        }
    }

    /** After the input mode changed: the text area and the seal toolbar follow it. */
    public final void onModeChanged() {
        refreshInputView();
        refreshSealPanel();
    }

    /**
     * Shifts the next letter at the start of a sentence while letters are typed as English; turns
     * the shift off again once it no longer applies, unless the user set it.
     */
    public final void updateAutoShift() {
        KeyboardPanelView kv = keyboardView;
        if (kv == null) {
            return;
        }
        boolean caps = false;
        // Only while letters are typed as English; composing or pinyin input never shifts.
        if (!composingActive && !canComposePinyin()) {
            if (inputMode == InputMode.FIELD) {
                EditorInfo info = getCurrentInputEditorInfo();
                InputConnection ic = getCurrentInputConnection();
                // The field asks the app for the caps mode of its input type; type 0 gives no
                // caps.
                caps = info != null && ic != null && info.inputType != 0 && ic.getCursorCapsMode(info.inputType) != 0;
            } else if (inputMode == InputMode.MESSAGE || inputMode == InputMode.PHRASE) {
                String before = StringOps.trimEnd(getTextBeforeCursor(8), ' ');
                // Message and phrase: shifted at the start, or after '.', '!', '?' or a newline
                // with trailing spaces ignored; 'Hi.  ' shifts.
                caps = before.length() == 0 || StringOps.containsChar(".!?\n", StringOps.lastChar(before));
            }
        }
        int shift = kv.getShift$app();
        // Shift is only set from 0, and only cleared from 1 when set here, so other shift states
        // stay as they are.
        if (caps && shift == 0) {
            shifted = true;
            kv.setShift$app(1);
            kv.refreshLetterLabels();
        } else if (!caps && shift == 1 && shifted) {
            shifted = false;
            kv.setShift$app(0);
            kv.refreshLetterLabels();
        }
    }

    /** Applies the language settings to Rime (keypad, shuangpin scheme, script) and starts afresh. */
    public final void updateLanguage() {
        Rime rime = Rime.INSTANCE;
        rime.setT9Mode(Vault.isNineKeyEnabled());
        // Shuangpin uses its scheme index and full pinyin 0; the schema is applied again only on
        // change and only when Rime is ready.
        int scheme = Vault.isShuangpinEnabled() ? Vault.getShuangpinScheme() : 0;
        if (Rime.schemaIndex != scheme) {
            Rime.schemaIndex = scheme;
            if (Rime.isReady()) {
                rime.applySchema();
            }
        }
        rime.setTraditional(Vault.isTraditionalEnabled());
        resetComposition();
        resetPrediction();
        refreshInputView();
    }

    /**
     * Looks at the clipboard: sealed text is opened (by itself only once, every time when asked);
     * other new text is offered as a candidate. When asked, an empty clipboard says so.
     */
    public final void checkClipboard(boolean showEmptyNotice) {
        ClipData clip = null;
        try {
            if (clipboardManager != null) {
                clip = clipboardManager.getPrimaryClip();
            }
        } catch (SecurityException e) {
            clip = null;
        }
        String text = null;
        ClipDescription description = null;
        if (clip != null && clip.getItemCount() > 0 && !clip.getDescription().hasMimeType("image/*")) {
            CharSequence coerced = clip.getItemAt(0).coerceToText(this);
            text = coerced != null ? coerced.toString() : null;
            description = clip.getDescription();
        }
        // Sealed keys in the clip are opened: always when asked, otherwise only when the text
        // differs from the last one opened.
        if (text != null && !CachetCrypto.parseUniqueKeys(text).isEmpty()) {
            if (showEmptyNotice || !text.equals(lastClipText)) {
                lastClipText = text;
                openClipboardItems(text, showEmptyNotice);
            }
        } else if (showEmptyNotice) {
            // Asked, with nothing sealed: openClipboardItems shows the nothing-to-open notice.
            openClipboardItems(null, true);
        } else if (text != null && !text.equals(lastClipSeen)) {
            onClipChanged(text, description);
        }
    }

    /**
     * Remembers a commit for the predictions: the pair (previous commit, this one) is learned when
     * both hold Chinese, and the recent text is kept for the next-word lookup.
     */
    public final void recordCommit(String text) {
        String previous = pendingText;
        // A pair is learned, on the executor, only when both commits contain an ideograph.
        if (previous != null && hasIdeograph(previous) && hasIdeograph(text)) {
            executor.execute(() -> LearnedWords.learn(previous, text));
        }
        pendingText = text;
        commitBuffer2.append(text);
        // Keeps the last 32 characters: 40 characters drop the first 8.
        if (commitBuffer2.length() > 32) {
            commitBuffer2.delete(0, commitBuffer2.length() - 32);
        }
    }

    private static boolean hasIdeograph(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Same ranges as the trailing-ideograph scan in updatePrediction.
            if (c >= 0x3400 && c < 0xA000 || c >= 0xF900 && c < 0xFB00) {
                return true;
            }
        }
        return false;
    }

    /** Seals the selection, or the whole field, for the chosen recipient and puts the sealed text in its place. */
    public final void sealSelection() {
        MessageKind target = Vault.getTarget();
        InputConnection ic = getCurrentInputConnection();
        if (target == null) {
            showRecipientPicker();
            return;
        }
        if (ic == null) {
            return;
        }
        CharSequence selected = ic.getSelectedText(0);
        // No selection: the whole field, both sides of the cursor.
        boolean whole = selected == null || selected.length() == 0;
        String text;
        if (whole) {
            FieldKey around = getSurroundingText();
            text = around != null ? TextUtil.concat((String) around.first, around.second) : "";
        } else {
            text = selected.toString();
        }
        // Blank text is not sealed.
        if (!StringOps.isBlank(text)) {
            // Only a whole-field seal passes a follow-up ServiceTask.
            sealMessage(text, target, whole ? new ServiceTask(this, (byte) 15) : null);
        }
    }

    /**
     * Seals text for target off the main thread: everyone through a key on the key server (timer,
     * read-once and password apply), a contact or group directly, or timed when a timer is set.
     * On success onSealed runs and the sealed text goes to the app's field.
     */
    public final void sealMessage(String text, MessageKind target, Runnable onSealed) {
        // Timer, burn flag and password are read now, so later changes do not affect this seal.
        executor.execute(new SealTask(this, text, target, Vault.vault, Vault.getTimer(), Vault.isBurnEnabled(), fieldKey2, onSealed));
    }

    /** Commits our pairing invite, our key and name, for the other side to accept. */
    public final void sendInvite() {
        CipherProvider provider = Vault.vault;
        commitToApp(SealedText.format(new SelfPrivateMessage(shortName(provider.identity.name), provider.identity.publicKey).encode(),
                Vault.getStyle()));
    }

    /** Commits our answer to a pairing invite. */
    public final void sendAck() {
        CipherProvider provider = Vault.vault;
        commitToApp(SealedText.format(new SelfPublicMessage(shortName(provider.identity.name), provider.identity.publicKey).encode(),
                Vault.getStyle()));
    }

    /** The name cut to whole characters within the 48 UTF-8 bytes a pairing message carries. */
    private static String shortName(String name) {
        int end = 0;
        int bytes = 0;
        while (end < name.length()) {
            int next = name.offsetByCodePoints(end, 1);
            // Each code point's encoded bytes are added; the name ends before the first code point
            // that would pass 48, so no character is cut in half.
            bytes += name.substring(end, next).getBytes(Charsets.DEFAULT).length;
            if (bytes > 48) {
                break;
            }
            end = next;
        }
        return name.substring(0, end);
    }

    /** Shows what an unlocked timed message gave; remainingMs is how long it stays readable. */
    public final void openUnlocked(DecryptResult result, Long remainingMs) {
        handleEvent(result != null ? result : NotKnown.INSTANCE, remainingMs);
    }

    /** A wall-clock time in seconds as the device formats times. */
    public final String formatTime(long epochSeconds) {
        // Seconds become milliseconds for Date.
        return android.text.format.DateFormat.getTimeFormat(this).format(new Date(epochSeconds * 1000L));
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as it is,
     * and callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
