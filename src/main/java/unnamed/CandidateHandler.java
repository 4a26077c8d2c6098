package unnamed;

/** A Rime candidate, chosen by its position on Rime's current page. */
public final class CandidateHandler implements CandidateSource {
    public final int position;

    public CandidateHandler(int position) {
        this.position = position;
    }
}
