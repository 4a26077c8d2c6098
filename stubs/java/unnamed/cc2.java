// Stands in for a library class (obfuscated, unknown) that KaomojiValueProvider creates for a kind without a case.
package unnamed;

public final class cc2 {
}
