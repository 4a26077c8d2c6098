// Stands in for a library object (obfuscated, unknown) that KaomojiValueProvider's kind 21 gives; V is its instance.
package unnamed;

public final class db0 {
    public static final db0 V = new db0();
}
