package unnamed;

import java.util.List;

/** Words (word, cost) pairs found for one reading, with the pinyin reading of each at the same index. */
public final class CandidateResult {
    public final List candidates;
    public final List readings;

    public CandidateResult(List candidates, List readings) {
        this.candidates = candidates;
        this.readings = readings;
    }
}
