// Stands in for kotlinx's SystemProps (obfuscated).
package unnamed;

public final class CoroutineSystemProps {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
