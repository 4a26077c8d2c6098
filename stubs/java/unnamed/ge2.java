// Stands in for a library class (obfuscated, unknown) that KaomojiValueProvider's kind 10 creates.
package unnamed;

public final class ge2 {
}
