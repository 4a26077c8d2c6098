// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef (renamed).
package unnamed;

public final class SelectedHolder {
    public Object value;
}
