// Stands in for a library object (obfuscated, unknown) that KaomojiValueProvider's kind 9 gives; a is its instance.
package unnamed;

public final class kk1 {
    public static final kk1 a = new kk1();
}
