// Stands in for Kotlin's kotlin.jvm.internal.Ref.FloatRef (renamed).
package unnamed;

public final class FloatHolder {
    public float value;
}
