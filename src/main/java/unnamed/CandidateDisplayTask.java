package unnamed;

import com.selvoto.keyboard.data.NeuralLM$Int8;
import com.selvoto.keyboard.ime.CachetImeService;

import java.util.List;
import java.util.Map;

/**
 * Shows the model's words for one reading on the main thread, while that reading is still the latest:
 * they go first in the candidate list, and pinyinMap gives the spelled reading of a word.
 */
public final class CandidateDisplayTask implements Runnable {
    public final CachetImeService service;
    public final String token;
    public final long generation;
    public final List words;
    public final Map pinyinMap;
    public final NeuralLM$Int8 model;
    public final String reading;
    public final boolean fullMode;
    public final long startTime;
    public final int wordThreshold;
    public final List modelResult;
    public final Action listener;
    public final String context;
    public final Object previous;
    public final SelectedHolder shown;
    public final SelectedHolder pending;

    public CandidateDisplayTask(CachetImeService service, String token, long generation, List words, Map pinyinMap,
            NeuralLM$Int8 model, String reading, boolean fullMode, long startTime, int wordThreshold, List modelResult,
            Action listener, String context, Object previous, SelectedHolder shown, SelectedHolder pending) {
        this.service = service;
        this.token = token;
        this.generation = generation;
        this.words = words;
        this.pinyinMap = pinyinMap;
        this.model = model;
        this.reading = reading;
        this.fullMode = fullMode;
        this.startTime = startTime;
        this.wordThreshold = wordThreshold;
        this.modelResult = modelResult;
        this.listener = listener;
        this.context = context;
        this.previous = previous;
        this.shown = shown;
        this.pending = pending;
    }

    @Override
    public void run() {
        CachetImeService ime = service;
        if (ime.lastInputTime != generation || !Equality.areEqual(ime.currentLanguageTag, token) || shown.value != null) {
            return;
        }
        shown.value = words;
        // The candidate builder matches this prefix against the input: "9:" for the keypad, "a:" for letters.
        ime.compositionContext = (fullMode ? "9:" : "a:") + reading + "|" + context;
        ime.extraSuggestions = words;
        ime.pinyinOverrides = pinyinMap;
        ime.hasPendingSuggestion = false;
        CachetImeService.syncRimeState(ime);
        if (listener != null) {
            listener.invoke();
        }
    }
}
