package unnamed;

/** What a candidate on the strip stands for; CachetImeService.selectCandidate acts on it. */
public interface CandidateSource {
}
