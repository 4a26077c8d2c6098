package unnamed;

/** Text committed as it is in place of the composition or after the last commit. */
public final class CandidateWord implements CandidateSource {
    public final String text;

    public CandidateWord(String text) {
        this.text = text;
    }
}
