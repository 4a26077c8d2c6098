/*
 * Applies a finished prediction result to CachetImeService, but only while the service still
 * matches the request it was computed for. That means the same prediction request id, the same
 * current input, input active, and Rime's input equal to expectedSchema. On a match, the candidate
 * list goes into resultHolder, service.predictions is rebuilt from the source, new and extra
 * candidates, and syncRimeState pushes the change. A stale task does nothing.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

import java.util.ArrayList;

public final class PredictionUpdateTask implements Runnable {
    public final CachetImeService ime;
    public final long requestId;
    public final String expectedInput;
    public final String expectedSchema;
    public final SelectedHolder resultHolder;
    public final ArrayList candidates;
    public final SelectedHolder sourceHolder;
    public final ArrayList extraCandidates;
    public final int pageSize;

    public PredictionUpdateTask(CachetImeService ime, long requestId, String expectedInput, String expectedSchema, SelectedHolder resultHolder, ArrayList candidates, SelectedHolder sourceHolder, ArrayList extraCandidates, int pageSize) {
        this.ime = ime;
        this.requestId = requestId;
        this.expectedInput = expectedInput;
        this.expectedSchema = expectedSchema;
        this.resultHolder = resultHolder;
        this.candidates = candidates;
        this.sourceHolder = sourceHolder;
        this.extraCandidates = extraCandidates;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {
        CachetImeService service = this.ime;
        // The service fields are read when the task runs, not when it is created, so a newer
        // request issued in between turns this one into a no-op.
        long currentRequestId = service.predictionRequestId;
        long taskRequestId = this.requestId;
        String input = this.expectedInput;
        String schema = this.expectedSchema;
        SelectedHolder holder = this.resultHolder;
        ArrayList list = this.candidates;
        SelectedHolder source = this.sourceHolder;
        ArrayList extra = this.extraCandidates;
        int size = this.pageSize;
        // Only apply results that still belong to the current request and input.
        if (currentRequestId == taskRequestId && Equality.areEqual(service.currentInput, input) && service.inputActive && Equality.areEqual(Rime.INSTANCE.getInput(), schema)) {
            holder.value = list;
            // Merges in the order source.value, new candidates, extra candidates. The
            // result keeps the first of each text, at most pageSize.
            service.predictions = CollectionOps.take(CollectionOps.toList(CollectionOps.toSet(CollectionOps.plus(CollectionOps.plus(ArrayUtils.listOfNotNull(source.value), list), extra))), size);
            CachetImeService.syncRimeState(service);
        }
    }
}
