// Stands in for kotlinx's SystemProps (obfuscated).
package unnamed;

public final class CoroutineSystemProps {
    public static final int a = Runtime.getRuntime().availableProcessors();
}
