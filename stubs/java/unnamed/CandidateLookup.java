// Stands in for Kotlin's kotlin.jvm.internal.Ref.BooleanRef (renamed).
package unnamed;

public final class CandidateLookup {
    public boolean value;
}
