// Stands in for kotlinx's SystemProps (obfuscated).
package unnamed;

public final class kw2 {
    public static final int a = Runtime.getRuntime().availableProcessors();
}
