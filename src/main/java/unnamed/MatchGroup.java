/*
 * Immutable pairing of a matched string with its StepRange, compared and hashed by both fields so
 * that equal groups act alike as map or set keys.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final StepRange range;

    public MatchGroup(String value, StepRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof MatchGroup) {
                MatchGroup mg = (MatchGroup)other;
                if(this.value.equals(mg.value) && this.range.equals(mg.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes the value hash times 31 plus the range hash, consistent with equals; a null field
     * would throw here and in equals.
     */
    @Override
    public final int hashCode() {
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
