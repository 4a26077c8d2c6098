package com.selvoto.keyboard.ime;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AtomicFile;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.rime.Rime;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import unnamed.AppUpdater;
import unnamed.Calculator;
import unnamed.Candidate2;
import unnamed.CandidateBundle;
import unnamed.CandidateScorer;
import unnamed.CandidateWord;
import unnamed.ChangeListener;
import unnamed.ChangeNotifier;
import unnamed.ClipListener;
import unnamed.CollectionOps;
import unnamed.CollectionSizes;
import unnamed.ComposeState;
import unnamed.CutoutHelper;
import unnamed.EmptyItems;
import unnamed.FieldKey;
import unnamed.ImeCallbacks2;
import unnamed.ImeFunction;
import unnamed.InputMode;
import unnamed.KeyboardPanelView;
import unnamed.LearnedWords;
import unnamed.ListOps;
import unnamed.LiveStatus;
import unnamed.NullChecks;
import unnamed.NumberPadType;
import unnamed.PhraseGroup;
import unnamed.PhraseStore;
import unnamed.QueryFunction;
import unnamed.ScriptConverter;
import unnamed.SentencePicks;
import unnamed.ServiceTask;
import unnamed.SettingsStore;
import unnamed.StateChecks;
import unnamed.StringOps;
import unnamed.Vault;
import unnamed.ViewInsets;
import unnamed.ViewTask;

public final class CachetImeService extends InputMethodService implements ImeCallbacks2 {
    public static final List ENTRIES;
    public String pendingText;
    public volatile String currentLanguageTag;
    public KeyboardPanelView keyboardView;
    public ClipboardManager clipboardManager;
    public String composingText;
    public String lastClipSeen;
    public String lastClipText;
    public Integer candidateIndex;
    public boolean pendingAutoCap;
    public boolean asciiMode;
    public FieldKey autoCorrectPair;
    public boolean composingActive;
    public long lastCommitMillis;
    public InputMode inputMode;
    public final StringBuilder symbolBuffer;
    public final StringBuilder phraseBuffer;
    public final StringBuilder commitBuffer;
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final LinkedHashMap candidateCache;
    public final ClipListener clipboardListener;
    public final ChangeListener confirmListener;
    public final ChangeListener cancelListener;
    public final ChangeListener deleteRepeatTask;
    public int selectionStart;
    public int cursorOffset;
    public ComposeState composeState;
    public final StringBuilder commitBuffer2;
    public final ExecutorService heavyExecutor;
    public final LiveStatus initState;

    /**
     * Search mode is left and the composition reset before the mode changes, so nothing typed
     * under the old mode leaks into the new one.
     */
    public final void switchInputMode(InputMode target) {
        exitSearchMode(false);
        resetComposition();
        symbolBuffer.setLength(0);
        this.inputMode = target;
        updateCandidateView();
        updateKeyboardMode();
    }

    /**
     * A null index, or a group or phrase index out of range, leaves the phrase buffer empty, but
     * the keyboard still enters PHRASE mode.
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
                List list = group.phrases;
                if (list != null) {
                    String str = (String) CollectionOps.getOrNull(index, list);
                    if (str != null) {
                        sb.append(str);
                    }
                }
            }
        }
        // The (group, index) pair is stored even when nothing was found, index null included.
        this.autoCorrectPair = new FieldKey(Integer.valueOf(groupIndex), index);
        this.inputMode = InputMode.PHRASE;
        KeyboardPanelView keyboardPanelView = this.keyboardView;
        if (keyboardPanelView != null) {
            keyboardPanelView.refreshKeys();
        }
        updateCandidateView();
    }

    /**
     * Search mode shows emoji results instead of predictions. Otherwise predictions need the
     * "predict" setting (default on), a composable state, a non-empty commitBuffer2 and a ready
     * script converter. In every other case the prediction state is reset.
     */
    public final void updatePrediction() {
        List y0;
        if (this.inputMode == InputMode.SEARCH) {
            searchEmoji();
            return;
        }
        SharedPreferences sharedPreferences = Vault.prefs;
        if (sharedPreferences == null) {
            NullChecks.throwUninitialized("prefs");
            throw null;
        }
        if ((sharedPreferences.getBoolean("predict", true)) && canComposePinyin()) {
            StringBuilder sb = this.commitBuffer2;
            if (sb.length() != 0 && ScriptConverter.isReady()) {
                String sb2 = sb.toString();
                String converted = sb2;
                if (Vault.isTraditionalEnabled()) {
                    converted = ScriptConverter.convert(sb2);
                }
                String str = this.pendingText;
                List list = null;
                // Learned follow-up words are looked up only when pendingText is non-empty and the
                // word-pair file has been set up in onCreate.
                if (str != null && LearnedWords.file != null && str.length() != 0) {
                    LearnedWords.ensureLoaded();
                    LinkedHashMap linkedHashMap = (LinkedHashMap) LearnedWords.pairs.get(str);
                    if (linkedHashMap != null) {
                        Set entrySet = linkedHashMap.entrySet();
                        if (entrySet != null) {
                            Iterable u0 = CollectionOps.sortedWith(entrySet, new CandidateScorer((byte) 26));
                            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(u0, 10));
                            Iterator it = u0.iterator();
                            while (it.hasNext()) {
                                arrayList.add((String) ((Map.Entry) it.next()).getKey());
                            }
                            list = arrayList;
                        }
                    }
                }
                Iterable iterable = list != null ? list : EmptyItems.INSTANCE;
                Vault vault = Vault.INSTANCE;
                boolean isTraditionalEnabled = Vault.isTraditionalEnabled();
                ImeFunction lexiconFn = new ImeFunction((byte) 6);
                QueryFunction sentenceFn = new QueryFunction((byte) 7);
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    String str2 = (String) it2.next();
                    // The learned words fill the set first, capped at 12. Being a LinkedHashSet,
                    // it keeps the first-seen order and drops duplicates.
                    if (linkedHashSet.size() < 12) {
                        linkedHashSet.add(str2);
                    }
                }
                // Find the trailing run of CJK ideographs.
                int length = converted.length();
                while (true) {
                    if (length <= 0) {
                        length = 0;
                        break;
                    }
                    char charAt = converted.charAt(length - 1);
                    // 13312–40959 is U+3400–U+9FFF (CJK Extension A and Unified Ideographs).
                    // 63744–64255 is U+F900–U+FAFF (Compatibility Ideographs). Any other character
                    // ends the run.
                    if (charAt < 13312 || charAt >= 40960) {
                        if (63744 > charAt || charAt >= 64256) {
                            break;
                        }
                    }
                    length--;
                }
                String substring = converted.substring(length);
                // With no trailing ideographs, or when conversion changed the text length so
                // converted and unconverted offsets no longer line up, only learned words are
                // offered.
                if (substring.length() == 0 || sb2.length() != converted.length()) {
                    y0 = CollectionOps.toList(linkedHashSet);
                } else {
                    // Lexicon words are looked up only when traditional output is off.
                    if (!isTraditionalEnabled) {
                        // Lexicon lookup tries the longest suffix first, at most 4 ideographs, and
                        // stops at the first length that yields any usable word. For a 6-ideograph
                        // run it tries the last 4, then 3, 2 and 1.
                        int min = Math.min(4, substring.length());
                        while (true) {
                            if (min <= 0) {
                                break;
                            }
                            Iterable iterable2 = (Iterable) lexiconFn.invoke(StringOps.takeLast(substring, min));
                            char k0 = StringOps.last(substring);
                            ArrayList arrayList2 = new ArrayList();
                            // A word is kept only if it holds some character other than the
                            // suffix's last one. Empty words, and words that only repeat that
                            // character (for a suffix ending in 好, the word 好好), are dropped.
                            for (Object obj : iterable2) {
                                String str3 = (String) obj;
                                int i2 = 0;
                                while (true) {
                                    if (i2 >= str3.length()) {
                                        i2 = -1;
                                        break;
                                    } else if (str3.charAt(i2) != k0) {
                                        break;
                                    } else {
                                        i2++;
                                    }
                                }
                                if (i2 != -1) {
                                    arrayList2.add(obj);
                                }
                            }
                            if (!arrayList2.isEmpty()) {
                                Iterator it3 = arrayList2.iterator();
                                while (it3.hasNext()) {
                                    String str4 = (String) it3.next();
                                    if (linkedHashSet.size() < 12) {
                                        linkedHashSet.add(str4);
                                    }
                                }
                                break;
                            } else {
                                min--;
                            }
                        }
                    }
                    // Sentence continuations are also tried from the longest suffix (up to 4) down
                    // to 1. Unlike the lexicon pass, this loop goes on to shorter suffixes after
                    // finding matches.
                    int min2 = Math.min(4, substring.length());
                    loop11:
                    while (true) {
                        if (min2 <= 0) {
                            break;
                        }
                        String z0 = StringOps.takeLast(substring, min2);
                        Iterator it4 = ((List) sentenceFn.invoke(z0, 24)).iterator();
                        while (it4.hasNext()) {
                            FieldKey fieldKey = (FieldKey) it4.next();
                            String str5 = (String) fieldKey.first;
                            String str6 = (String) fieldKey.second;
                            // The second form of a pair is used only when traditional output is on
                            // and it has the same length as the first, so cutting off min2
                            // characters removes the same prefix from both.
                            if (!isTraditionalEnabled || str6 == null || str6.length() != str5.length()) {
                                str6 = str5;
                            }
                            // The first min2 characters repeat the suffix; the rest is the
                            // continuation. With suffix 你好 (min2 = 2) and sentence 你好吗, the
                            // continuation is 吗.
                            String substring2 = str6.substring(min2);
                            // Only continuations of 1 to 4 characters are considered.
                            if (substring2.length() > 0 && substring2.length() <= 4) {
                                String substring3 = str5.substring(min2);
                                char k02 = StringOps.last(z0);
                                int i3 = 0;
                                while (true) {
                                    if (i3 >= substring3.length()) {
                                        i3 = -1;
                                        break;
                                    } else if (substring3.charAt(i3) != k02) {
                                        break;
                                    } else {
                                        i3++;
                                    }
                                }
                                // The repeat check runs on the first form, while the chosen form
                                // is what gets added.
                                if (i3 != -1) {
                                    linkedHashSet.add(substring2);
                                }
                            }
                            // The scan stops as soon as the set reaches 12 entries.
                            if (linkedHashSet.size() >= 12) {
                                break loop11;
                            }
                        }
                        min2--;
                    }
                    y0 = CollectionOps.toList(linkedHashSet);
                }
                // An empty result resets prediction rather than showing an empty bar.
                if (y0.isEmpty()) {
                    resetPrediction();
                    return;
                }
                Iterable iterable3 = y0;
                ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(iterable3, 10));
                Iterator it5 = iterable3.iterator();
                while (it5.hasNext()) {
                    arrayList3.add(new Candidate2(6, (String) it5.next(), null));
                }
                CandidateBundle candidateBundle = new CandidateBundle(null, arrayList3, 0, null, null, null, null, null, 508);
                ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeOrDefault(iterable3, 10));
                Iterator it6 = iterable3.iterator();
                while (it6.hasNext()) {
                    arrayList4.add(new CandidateWord((String) it6.next()));
                }
                showCandidates(ComposeState.PREDICTING, candidateBundle, arrayList4);
                return;
            }
        }
        resetPrediction();
    }

    /**
     * When candidateIndex is set, it is used as a caret position inside the Rime input. Letters
     * and backspace edit the input at that point instead of going through Rime's key handling.
     */
    public final void handleKeyCode(int i) {
        Integer num = this.candidateIndex;
        caretEdit:
        {
            if (num != null) {
                int intValue = num.intValue();
                Rime rime = Rime.INSTANCE;
                String input = rime.getInput();
                if (input != null) {
                    char c2 = (char) i;
                    String edited;
                    // 65288 is the backspace key code: delete before the caret inside the input.
                    if (i == 65288) {
                        // Backspace with the caret at the start of the input does nothing.
                        if (intValue == 0) {
                            return;
                        }
                        edited = StringOps.removeRange(input, intValue - 1, intValue).toString();
                    } else {
                        // Only 'a'–'z' ('{' follows 'z') and the apostrophe are inserted at the
                        // caret. Any other key clears the caret and goes through normal processing
                        // below.
                        if (('a' > c2 || c2 >= '{') && c2 != '\'') {
                            break caretEdit;
                        }
                        String substring = input.substring(0, intValue);
                        String substring2 = input.substring(intValue);
                        StringBuilder sb = new StringBuilder(substring);
                        sb.append(c2);
                        sb.append(substring2);
                        edited = sb.toString();
                    }
                    // The caret follows the edit. With input "nihao" and caret 2, typing 'x' gives
                    // "nixhao" with caret 3, and backspace gives "nhao" with caret 1.
                    if (i == 65288) {
                        intValue--;
                    } else {
                        intValue++;
                    }
                    // Deleting the last character ends the composition instead of leaving an empty
                    // Rime input.
                    if (edited.length() == 0) {
                        resetComposition();
                        return;
                    }
                    rime.setInput(edited);
                    // A caret at or past the end is dropped, so later keys append normally.
                    this.candidateIndex = intValue < edited.length() ? Integer.valueOf(intValue) : null;
                    syncRimeState(this);
                    return;
                }
            }
        }
        this.candidateIndex = null;
        Rime rime2 = Rime.INSTANCE;
        // ASCII codes that Rime does not consume are committed as plain text. State is synced
        // first so the composition shown is current before the commit.
        if (!Rime.processKey(i) && i < 128) {
            syncRimeState(this);
            commitToField(String.valueOf((char) i));
            return;
        }
        syncRimeState(this);
    }

    public final boolean tryCalculate() {
        // Only the last 64 characters before the cursor are looked at, and only text ending in an
        // ASCII or full-width equals sign is evaluated.
        String textBeforeCursor = getTextBeforeCursor(64);
        if (textBeforeCursor.endsWith("=") || textBeforeCursor.endsWith("＝")) {
            String a2 = Calculator.evaluate(textBeforeCursor);
            // A null result means nothing was calculated; false lets the caller handle the key
            // normally.
            if (a2 != null) {
                g0Call(a2);
                return true;
            }
        }
        return false;
    }

    private void g0Call(String result) {
        CandidateBundle candidateBundle = new CandidateBundle(null, ListOps.listOf(new Candidate2(6, result, null)), 0, null, null, null, null, null, 504);
        List list = ListOps.listOf(new CandidateWord(result));
        showCandidates(ComposeState.RESULT, candidateBundle, list);
    }

    @Override // android.inputmethodservice.InputMethodService, android.app.Service
    public final void onCreate() {
        super.onCreate();
        Vault vault = Vault.INSTANCE;
        Context applicationContext = getApplicationContext();
        // Vault is initialised first, because the listener registration and later reads in this
        // service depend on it.
        vault.init(applicationContext);
        Object systemService = getSystemService(ClipboardManager.class);
        this.clipboardManager = (ClipboardManager) systemService;
        // Every listener added here is removed in onDestroy. Collections shared with other code
        // are changed only while holding their own lock, and both sides must keep doing so.
        this.clipboardManager.addPrimaryClipChangedListener(this.clipboardListener);
        ChangeListener wmVar = this.cancelListener;
        Collection set = Vault.listeners;
        synchronized (set) {
            set.add(wmVar);
        }
        Rime rime = Rime.INSTANCE;
        ChangeListener wmVar2 = this.deleteRepeatTask;
        Rime.reseters.add(wmVar2);
        ChangeNotifier notifier = ChangeNotifier.INSTANCE;
        ChangeListener wmVar3 = this.confirmListener;
        Collection set2 = ChangeNotifier.listeners;
        synchronized (set2) {
            set2.add(wmVar3);
        }
        SharedPreferences sharedPreferences = PhraseStore.prefs;
        ChangeListener wmVar4 = this.confirmListener;
        Collection set3 = PhraseStore.listeners;
        synchronized (set3) {
            set3.add(wmVar4);
        }
        // These files are static and created only once, so a recreated service reuses the existing
        // instances.
        if (LearnedWords.file == null) {
            LearnedWords.file = new AtomicFile(new File(getFilesDir(), "word_pairs.json"));
        }
        if (SentencePicks.file == null) {
            SentencePicks.file = new AtomicFile(new File(getFilesDir(), "sentence_picks.txt"));
        }
        if (SettingsStore.prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences2 = getSharedPreferences("cachet", 0);
            SettingsStore.prefs = sharedPreferences2;
        }
        // Rime starts asynchronously, so code reached from here must check Rime.isReady() before
        // relying on it.
        Rime.startAsync(this);
        this.executor.execute(new ServiceTask(this, (byte) 3));
        this.executor.execute(new ServiceTask(this, (byte) 4));
    }

    @Override // android.inputmethodservice.InputMethodService
    public final View onCreateInputView() {
        KeyboardPanelView keyboardPanelView = new KeyboardPanelView(this, this);
        this.keyboardView = keyboardPanelView;
        keyboardPanelView.setTimingNine$app(null);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            Window window = getWindow().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Values 3 and 1 match the platform's ALWAYS and SHORT_EDGES cutout modes. ALWAYS
                // exists only from API 30, so API 28–29 gets 1.
                CutoutHelper.applyCutoutMode(attributes, sdk >= 30 ? 3 : 1);
                window.setAttributes(attributes);
            }
        }
        Vault vault = Vault.INSTANCE;
        boolean isChineseEnabled = Vault.isChineseEnabled();
        Rime rime = Rime.INSTANCE;
        keyboardPanelView.updateInputMode(isChineseEnabled, Rime.isReady());
        updateKeyboardMode();
        updateCandidateView();
        return keyboardPanelView;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Teardown runs only when initState holds no value; otherwise StateChecks.fail() is called
        // and nothing is released.
        if (this.initState.getValue() == null) {
            this.currentLanguageTag = null;
            this.heavyExecutor.shutdownNow();
            ClipboardManager clipboardManager = this.clipboardManager;
            if (clipboardManager == null) {
                // clipboardManager is set in onCreate; reaching here without it throws.
                NullChecks.throwUninitialized("clipboard");
                throw null;
            }
            clipboardManager.removePrimaryClipChangedListener(this.clipboardListener);
            Vault vault = Vault.INSTANCE;
            ChangeListener wmVar = this.cancelListener;
            Collection set = Vault.listeners;
            synchronized (set) {
                set.remove(wmVar);
            }
            Rime rime = Rime.INSTANCE;
            ChangeListener wmVar2 = this.deleteRepeatTask;
            Rime.reseters.remove(wmVar2);
            ChangeNotifier notifier = ChangeNotifier.INSTANCE;
            ChangeListener wmVar3 = this.confirmListener;
            Collection set2 = ChangeNotifier.listeners;
            synchronized (set2) {
                set2.remove(wmVar3);
            }
            SharedPreferences sharedPreferences = PhraseStore.prefs;
            ChangeListener wmVar4 = this.confirmListener;
            Collection set3 = PhraseStore.listeners;
            synchronized (set3) {
                set3.remove(wmVar4);
            }
            // Pending main-thread callbacks are dropped before the executor stops, so none run
            // against a destroyed service.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.executor.shutdownNow();
            super.onDestroy();
            return;
        }
        StateChecks.fail();
    }

    @Override // android.inputmethodservice.InputMethodService
    public final boolean onEvaluateFullscreenMode() {
        // The keyboard never switches to the fullscreen extract editor, not even in landscape.
        return false;
    }

    @Override // android.inputmethodservice.InputMethodService
    public final boolean onEvaluateInputViewShown() {
        super.onEvaluateInputViewShown();
        // The base result is ignored, so the input view shows even when a hardware keyboard is
        // attached.
        return true;
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onFinishInputView(boolean z) {
        // pendingAutoCap stays true while the panels and composition are torn down and is cleared
        // before the base class is called.
        this.pendingAutoCap = true;
        clearSearchUi();
        KeyboardPanelView keyboardPanelView = this.keyboardView;
        if (keyboardPanelView != null) {
            keyboardPanelView.candidateBar.dismiss();
            FrameLayout frameLayout = keyboardPanelView.spareLayout;
            if (frameLayout != null) {
                keyboardPanelView.removeView(frameLayout);
            }
            keyboardPanelView.spareLayout = null;
        }
        this.composingText = null;
        exitPasswordMode();
        exitPhraseMode();
        exitSearchMode(false);
        KeyboardPanelView keyboardPanelView2 = this.keyboardView;
        if (keyboardPanelView2 != null) {
            keyboardPanelView2.clipOpen.clear();
            keyboardPanelView2.refreshPanels();
        }
        resetComposition();
        clearComposition(false);
        this.pendingAutoCap = false;
        if (this.initState.getValue() == null) {
            super.onFinishInputView(z);
            return;
        }
        StateChecks.fail();
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onStartInputView(EditorInfo editorInfo, boolean z) {
        int i2;
        NumberPadType padType;
        super.onStartInputView(editorInfo, z);
        KeyboardPanelView keyboardPanelView = this.keyboardView;
        if (keyboardPanelView != null) {
            keyboardPanelView.setTimingNine$app(null);
        }
        Rime rime = Rime.INSTANCE;
        rime.setUsePrivateSchema(!this.asciiMode);
        Vault vault = Vault.INSTANCE;
        rime.setT9Mode(Vault.isNineKeyEnabled());
        if (!Vault.isShuangpinEnabled()) {
            i2 = 0;
        } else {
            i2 = Vault.getShuangpinScheme();
        }
        // The schema is re-applied only when its index changes, and only if Rime is already ready.
        // Index 0 is used whenever shuangpin is off.
        if (Rime.schemaIndex != i2) {
            Rime.schemaIndex = i2;
            if (Rime.isReady()) {
                rime.applySchema();
            }
        }
        rime.setSimplified(Vault.isTraditionalEnabled());
        this.pendingAutoCap = true;
        clearComposition(false);
        KeyboardPanelView keyboardPanelView2 = this.keyboardView;
        // When the same field restarts, only the keys are redrawn; the number pad and current
        // layer are kept.
        if (z) {
            if (keyboardPanelView2 != null) {
                keyboardPanelView2.refreshKeys();
            }
        } else if (keyboardPanelView2 != null) {
            int i3 = 0;
            if (editorInfo != null) {
                i3 = editorInfo.inputType;
            }
            // The low 4 bits are the input type class: 2 is number, 3 is phone, 4 is date/time.
            // Date/time fields also get the number pad.
            int i4 = i3 & 15;
            if (i4 == 2) {
                padType = NumberPadType.NUMBER;
            } else if (i4 != 3) {
                if (i4 != 4) {
                    padType = NumberPadType.NONE;
                } else {
                    padType = NumberPadType.NUMBER;
                }
            } else {
                padType = NumberPadType.PHONE;
            }
            keyboardPanelView2.numberPad = padType;
            keyboardPanelView2.layer = keyboardPanelView2.getHomeLayer$app();
            keyboardPanelView2.refreshKeys();
        }
        KeyboardPanelView keyboardPanelView3 = this.keyboardView;
        if (keyboardPanelView3 != null) {
            boolean isChineseEnabled = Vault.isChineseEnabled();
            keyboardPanelView3.updateInputMode(isChineseEnabled, Rime.isReady());
        }
        KeyboardPanelView keyboardPanelView4 = this.keyboardView;
        if (keyboardPanelView4 != null) {
            String str = null;
            if (editorInfo != null) {
                int i5 = editorInfo.imeOptions;
                // 0x40000000 is IME_FLAG_NO_ENTER_ACTION. With it set, or with an action other
                // than the ones below, the label is null.
                if ((0x40000000 & i5) == 0) {
                    // The low 8 bits are the editor action: 2 go, 3 search, 4 send, 5 next, 6
                    // done.
                    int i6 = i5 & 255;
                    if (i6 != 2) {
                        if (i6 != 3) {
                            if (i6 != 4) {
                                if (i6 != 5) {
                                    if (i6 == 6) {
                                        str = getString(R.string.kb_action_done);
                                    }
                                } else {
                                    str = getString(R.string.kb_action_next);
                                }
                            } else {
                                str = getString(R.string.kb_action_send);
                            }
                        } else {
                            str = getString(R.string.kb_action_search);
                        }
                    } else {
                        str = getString(R.string.kb_action_go);
                    }
                }
            }
            keyboardPanelView4.setEnterAction(str);
        }
        int i7 = -1;
        // Without editor info both selection ends are -1.
        this.selectionStart = editorInfo != null ? editorInfo.initialSelStart : -1;
        if (editorInfo != null) {
            i7 = editorInfo.initialSelEnd;
        }
        this.cursorOffset = i7;
        KeyboardPanelView keyboardPanelView5 = this.keyboardView;
        if (keyboardPanelView5 != null) {
            Field field = ViewInsets.reflectedField;
            keyboardPanelView5.requestApplyInsets();
            keyboardPanelView5.post(new ViewTask(keyboardPanelView5, (byte) 5));
        }
        updateKeyboardMode();
        updateCandidateView();
        resetComposition();
        this.pendingAutoCap = false;
        readClipboard();
        checkClipboard(false);
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onUpdateSelection(int i2, int i3, int i4, int i5, int i6, int i7) {
        super.onUpdateSelection(i2, i3, i4, i5, i6, i7);
        this.selectionStart = i4;
        this.cursorOffset = i5;
        updateAutoShift();
        // A selection change clears the composition only when composing is inactive and more than
        // 400 ms have passed since lastCommitMillis.
        if (!this.composingActive && SystemClock.uptimeMillis() - this.lastCommitMillis > 400L) {
            clearComposition(true);
        }
        updateSelectionState();
    }

    @Override // android.inputmethodservice.InputMethodService
    public final void onWindowShown() {
        super.onWindowShown();
        AppUpdater updater = AppUpdater.INSTANCE;
        // The update check runs on its own thread, and only when update sources are configured.
        if (!AppUpdater.hasUpdateSources()) {
            return;
        }
        new Thread(new ServiceTask(this, (byte) 0)).start();
    }

    public final void performEnter() {
        int i2;
        InputConnection currentInputConnection = getCurrentInputConnection();
        if (currentInputConnection == null) {
            return;
        }
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        // With no editor info the action is treated as 1 (IME_ACTION_NONE).
        if (currentInputEditorInfo != null) {
            i2 = currentInputEditorInfo.imeOptions & 255;
        } else {
            i2 = 1;
        }
        // 1073741824 is IME_FLAG_NO_ENTER_ACTION; actions 1 (none) and 0 (unspecified) also insert
        // a newline instead of performing an editor action.
        if ((currentInputEditorInfo != null && (currentInputEditorInfo.imeOptions & 1073741824) != 0) || i2 == 1 || i2 == 0) {
            currentInputConnection.commitText("\n", 1);
            return;
        }
        currentInputConnection.performEditorAction(i2);
    }

}
