/*
 * Runnable with two variants forming a two-stage candidate lookup for the input service. Variant 0
 * proceeds only when reqId still equals service.lastInputTime, composing is active, and Rime's
 * current input equals inputText. It then resubmits a copy of itself as variant 1 on the service's
 * heavyExecutor. Variant 1 rechecks the request id, runs a pinyin candidate search, keeps at most
 * limit results, and posts a PredictionUpdateTask with their texts to the main handler when any
 * exist.
 */
package unnamed;

import com.selvoto.keyboard.data.NeuralLM$Int8;
import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

import java.util.ArrayList;

public final class ImeLookupTask implements Runnable {
    public final byte variant;
    public final CachetImeService service;
    public final long reqId;
    public final String inputText;
    public final NeuralLM$Int8 model;
    public final String normalizedText;
    public final int limit;
    public final String prebuilt;
    /**
     * These two holders, tmp and prebuilt are not used by the lookup itself; they are handed on to
     * PredictionUpdateTask.
     */
    public final SelectedHolder originalRef$delegate;
    public final SelectedHolder lastInputTime$delegate;
    public final ArrayList tmp;

    public ImeLookupTask(CachetImeService service, long reqId, String inputText, NeuralLM$Int8 model, String normalizedText, int limit, String prebuilt, SelectedHolder originalRef, SelectedHolder lastInputTime, ArrayList tmp, byte variant) {
        this.variant = variant;
        this.service = service;
        this.reqId = reqId;
        this.inputText = inputText;
        this.model = model;
        this.normalizedText = normalizedText;
        this.limit = limit;
        this.prebuilt = prebuilt;
        this.originalRef$delegate = originalRef;
        this.lastInputTime$delegate = lastInputTime;
        this.tmp = tmp;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                CachetImeService service = this.service;
                long reqId = this.reqId;
                String inputText = this.inputText;
                NeuralLM$Int8 model = this.model;
                String normalizedText = this.normalizedText;
                int limit = this.limit;
                String prebuilt = this.prebuilt;
                SelectedHolder originalRef = this.originalRef$delegate;
                SelectedHolder lastInputTime = this.lastInputTime$delegate;
                ArrayList tmp = this.tmp;
                // A later keystroke changes lastInputTime, so a stale task exits here, e.g. reqId
                // 100 against lastInputTime 105.
                if (service.lastInputTime != reqId || !service.composingActive) {
                    return;
                }
                // Heavy work starts only if the engine's input still matches the text this task
                // captured; otherwise nothing happens.
                if (Equality.areEqual(Rime.INSTANCE.getInput(), inputText)) {
                    // Copies every captured value and changes only the variant, to 1.
                    service.heavyExecutor.execute(new ImeLookupTask(service, reqId, inputText, model, normalizedText, limit, prebuilt, originalRef, lastInputTime, tmp, (byte) 1));
                    return;
                }
                return;
            }
            default: {
                CachetImeService service = this.service;
                long reqId = this.reqId;
                String inputText = this.inputText;
                NeuralLM$Int8 model = this.model;
                String normalizedText = this.normalizedText;
                int limit = this.limit;
                String prebuilt = this.prebuilt;
                SelectedHolder originalRef = this.originalRef$delegate;
                SelectedHolder lastInputTime = this.lastInputTime$delegate;
                ArrayList tmp = this.tmp;
                // Checked again because time passes in the executor queue. composingActive is not
                // rechecked on this path.
                if (service.lastInputTime != reqId) {
                    return;
                }
                PinyinCandidateSearch search = PinyinCandidateSearch.INSTANCE;
                // The GenerationGuard gets the service and reqId so the search can consult the
                // current request. take keeps the first limit results, e.g. limit 5 keeps five.
                Iterable candidates = CollectionOps.take(PinyinCandidateSearch.searchCandidates(inputText, false, model, normalizedText, false, new GenerationGuard(service, reqId, (byte) 1), 2032), limit);
                // Capacity comes from the candidate count when known, else 10.
                ArrayList texts = new ArrayList<>(CollectionSizes.sizeOrDefault(candidates, 10));
                for (FieldKey candidate : (Iterable<FieldKey>) candidates) {
                    // Only each candidate's first component, cast to String, is kept.
                    texts.add((String) candidate.first);
                }
                // An empty list posts nothing to the main handler.
                if (!texts.isEmpty()) {
                    service.mainHandler.post(new PredictionUpdateTask(service, reqId, prebuilt, inputText, originalRef, texts, lastInputTime, tmp, limit));
                    return;
                }
                return;
            }
        }
    }
}
