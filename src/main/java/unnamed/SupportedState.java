/*
 * Support status carrying the resolved FeatureGroup. Equality compares the group by reference,
 * while the hash and text come from the group itself.
 */
package unnamed;

public final class SupportedState implements SupportStatus {
    public final FeatureGroup resolvedFeatureGroup;

    public SupportedState(FeatureGroup resolvedFeatureGroup) {
        this.resolvedFeatureGroup = resolvedFeatureGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportedState)) {
            return false;
        }
        SupportedState state = (SupportedState) other;
        // Reference comparison: two distinct group objects make the states unequal, even if the
        // groups compare equal.
        return this.resolvedFeatureGroup == state.resolvedFeatureGroup;
    }

    @Override
    public final int hashCode() {
        // A null group throws NullPointerException here.
        return this.resolvedFeatureGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ')';
    }
}
