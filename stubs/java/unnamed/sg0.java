// Stands in for a renamed suspend function (unknown): runs block on state, and is re-entered through a ResumeContinuation.
package unnamed;

public final class sg0 {
    /**
     * A resumed ResumeContinuation (label's sign bit set) has the bit cleared and completes with the value it was
     * resumed with; otherwise state and block are kept in a new one and block runs on state. The stand-in keeps no clock,
     * so timeMillis is not waited for.
     */
    public static Object f(ov2 state, long timeMillis, Callback block, Continuation continuation) {
        if (continuation instanceof ResumeContinuation && (((ResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            ResumeContinuation resumed = (ResumeContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            return resumed.result;
        }
        ResumeContinuation next = new ResumeContinuation(continuation);
        next.scrollState = state;
        next.job = block;
        return block.invoke(state);
    }
}
