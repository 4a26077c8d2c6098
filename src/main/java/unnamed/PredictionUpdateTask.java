package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

import java.util.ArrayList;

/**
 * Applies finished prediction results on run, provided the request that produced them is still
 * current.
 */
public final class PredictionUpdateTask implements Runnable {
    public final CachetImeService ime;
    public final long requestId;
    public final String expectedInput;
    public final String expectedSchema;
    public final g92 resultHolder;
    public final ArrayList candidates;
    public final g92 sourceHolder;
    public final ArrayList extraCandidates;
    public final int pageSize;

    public PredictionUpdateTask(CachetImeService ime, long requestId, String expectedInput, String expectedSchema, g92 resultHolder, ArrayList candidates, g92 sourceHolder, ArrayList extraCandidates, int pageSize) {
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
        long currentRequestId = service.predictionRequestId;
        long taskRequestId = this.requestId;
        String input = this.expectedInput;
        String schema = this.expectedSchema;
        g92 holder = this.resultHolder;
        ArrayList list = this.candidates;
        g92 source = this.sourceHolder;
        ArrayList extra = this.extraCandidates;
        int size = this.pageSize;
        // Only apply results that still belong to the current request and input.
        if (currentRequestId == taskRequestId && s51.s(service.currentInput, input) && service.inputActive && s51.s(Rime.INSTANCE.getInput(), schema)) {
            // A stale task changes nothing, not even the result holder.
            holder.T = list;
            // Merges in the order source.T (via af3.A), new candidates, extra candidates. The
            // result is finished by g10.v0 with pageSize.
            service.predictions = g10.v0(g10.y0(g10.C0(g10.n0(g10.n0(af3.A(source.T), list), extra))), size);
            // Runs only after predictions has been replaced, so the sync sees the new list.
            CachetImeService.syncRimeState(service);
        }
    }
}
