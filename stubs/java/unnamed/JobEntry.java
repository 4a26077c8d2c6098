// Stands in for a renamed registered job (unknown): its cancel handle, and the holder of its JobState.
package unnamed;

public final class JobEntry {
    public Cancellable handle;
    public final Holder holder;

    public JobEntry(Cancellable handle, JobState state) {
        this.handle = handle;
        this.holder = new Holder(state);
    }

    public static final class Holder {
        public Object state;

        public Holder(Object state) {
            this.state = state;
        }
    }
}
