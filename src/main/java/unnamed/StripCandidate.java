package unnamed;

/**
 * One entry of the candidate strip. defaults bit 0x2 leaves annotation null and bit 0x4 leaves
 * fromClipboard false, so (2, text, null) is a clipboard suggestion.
 */
public final class StripCandidate {
    public final String text;
    public final String annotation;
    public final boolean fromClipboard;

    public StripCandidate(int defaults, String text, String annotation) {
        this.text = text;
        this.annotation = (defaults & 2) != 0 ? null : annotation;
        this.fromClipboard = (defaults & 4) == 0;
    }
}
