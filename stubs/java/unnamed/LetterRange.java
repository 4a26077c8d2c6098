// Stands in for Kotlin's kotlin.ranges.CharRange (renamed).
package unnamed;

public final class LetterRange {
    public final char first;
    public final char last;

    public LetterRange(char first, char last) {
        this.first = first;
        this.last = last;
    }
}
