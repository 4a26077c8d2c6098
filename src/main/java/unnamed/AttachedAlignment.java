/*
 * An immutable value with no fields, describing one fixed attached setting: never minimized, with
 * PassApiClient.ALIGN_TOP_START as both its minimized and expanded alignment.
 */
package unnamed;

public final class AttachedAlignment {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AttachedAlignment) {
                Alignment alignment = PassApiClient.ALIGN_TOP_START;
                if (alignment.equals(alignment) && alignment.equals(alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // No field feeds the hash, which is built from constants only, so every instance hashes to
        // the same value.
        int hash = TextUtil.hashStep(-1.0F, Boolean.hashCode(false) * 31, 31);
        return Float.hashCode(-1.0F) + hash;
    }

    @Override
    public final String toString() {
        Alignment alignment = PassApiClient.ALIGN_TOP_START;
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + alignment + ", expandedAlignment=" + alignment + ")";
    }
}
