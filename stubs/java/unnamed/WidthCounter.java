// Stands in for Kotlin's kotlin.jvm.internal.Ref.IntRef (renamed).
package unnamed;

public final class WidthCounter {
    public int value;
}
