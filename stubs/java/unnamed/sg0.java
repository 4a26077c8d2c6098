// Stands in for a renamed suspend function (unknown): runs block on state, and is re-entered through a ResumeContinuation.
package unnamed;

public final class sg0 {
    /**
     * A resumed ResumeContinuation (label's sign bit set) has the bit cleared and completes with the value it was
     * resumed with; otherwise block runs on state at once. The stand-in keeps no clock, so timeMillis is not waited for.
     */
    public static Object f(ov2 state, long timeMillis, Callback block, Continuation continuation) {
        if (continuation instanceof ResumeContinuation && (((ResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            ResumeContinuation resumed = (ResumeContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            return resumed.result;
        }
        return block.invoke(state);
    }
}
