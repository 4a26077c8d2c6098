// Stands in for a library class (obfuscated, unknown) that KaomojiValueProvider's kind 16 creates.
package unnamed;

public final class aw1 {
}
