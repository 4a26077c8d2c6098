// Stands in for Compose runtime's CompositionLocal: a key whose value is provided down the composition, with a default.
package unnamed;

public final class LocalKey {
    private final Action defaultFactory;
    private Object defaultValue = Composer.EMPTY;

    public LocalKey(Action defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public LocalProvision provides(Object value) {
        return new LocalProvision(this, value);
    }

    Object defaultValue() {
        if (defaultValue == Composer.EMPTY) {
            defaultValue = defaultFactory.invoke();
        }
        return defaultValue;
    }
}
