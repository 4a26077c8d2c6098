/*
 * Immutable config holding a non-negative replay expiration in milliseconds, with value equality
 * and a string form that omits the Long.MAX_VALUE case.
 */
package unnamed;

public final class WhileSubscribedConfig {
    public final long replayExpiration;

    public WhileSubscribedConfig(long replayExpiration) {
        this.replayExpiration = replayExpiration;
        // The field is assigned before the check, but a negative value throws; for example, -5
        // gives "replayExpiration(-5 ms) cannot be negative".
        if (replayExpiration < 0) {
            throw new IllegalArgumentException(("replayExpiration(" + replayExpiration + " ms) cannot be negative").toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WhileSubscribedConfig) {
            WhileSubscribedConfig config = (WhileSubscribedConfig) obj;
            if (this.replayExpiration == config.replayExpiration) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 * Long.hashCode(0) is 0, so the hash equals Long.hashCode(replayExpiration), matching
        // equals.
        long j = 0;
        return (31 * Long.hashCode(j)) + Long.hashCode(this.replayExpiration);
    }

    @Override
    public final String toString() {
        CandidateBuilder parts = new CandidateBuilder(2);
        // Long.MAX_VALUE leaves the parentheses empty.
        if (replayExpiration < Long.MAX_VALUE) {
            parts.add("replayExpiration=" + replayExpiration + "ms");
        }
        return "SharingStarted.WhileSubscribed(" + CollectionOps.joinToString(ArrayUtils.build(parts), null, null, null, null, 63) + ')';
    }
}
