// Stands in for a library class (obfuscated, unknown) that KaomojiValueProvider's kind 3 creates from two ints.
package unnamed;

public final class oc1 {
    public final int first;
    public final int second;

    public oc1(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
