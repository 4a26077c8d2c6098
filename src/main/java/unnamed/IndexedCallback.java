/*
 * Each instance is bound to one candidate slot. Invoking it hands that fixed index to the strip's
 * input service, which makes the choice.
 */
package unnamed;

/** Picks candidate index of the strip (kind 2). */
public final class IndexedCallback implements Action {
    public final byte kind;
    public final int index;
    public final CandidateStrip strip;

    public IndexedCallback(byte kind, int index, CandidateStrip strip) {
        this.kind = kind;
        this.index = index;
        this.strip = strip;
    }

    @Override
    public final Object invoke() {
        strip.service.selectCandidate(index);
        return Unit.INSTANCE;
    }
}
