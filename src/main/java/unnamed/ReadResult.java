package unnamed;

/** The opened text, the seconds its key has left and its read counts; state is maxReads, 1 for a single read. */
public final class ReadResult extends KeyStatus {
    public final String text;
    public final long secondsLeft;
    public final int reads;
    public final int state;
    public final boolean own;

    public ReadResult(String text, long secondsLeft, int reads, int state, boolean own) {
        super("READ");
        this.text = text;
        this.secondsLeft = secondsLeft;
        this.reads = reads;
        this.state = state;
        this.own = own;
    }
}
