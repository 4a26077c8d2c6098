// Stands in for the Key companion of kotlinx's CoroutineExceptionHandler (obfuscated).
package unnamed;

public final class k4 {
    public static final ContextKeys A0 = new ContextKeys("CoroutineExceptionHandler");
}
