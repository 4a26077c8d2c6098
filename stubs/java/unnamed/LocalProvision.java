// Stands in for Compose runtime's ProvidedValue: a value given to a CompositionLocal by a provider.
package unnamed;

public final class LocalProvision {
    public final LocalKey local;
    public final Object value;

    public LocalProvision(LocalKey local, Object value) {
        this.local = local;
        this.value = value;
    }
}
