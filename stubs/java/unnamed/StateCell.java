// Stands in for kotlinx's MutableStateFlow as the recomposer updates it (renamed): setValue(expected, value), expected null for any.
package unnamed;

public final class StateCell {
    private Object value;

    public StateCell(Object value) {
        this.value = value;
    }

    public synchronized Object getValue() {
        return value;
    }

    /** Sets value when the current one is expected (null matches any); true if it did. */
    public synchronized boolean setValue(Object expected, Object value) {
        if (expected != null && !expected.equals(this.value)) return false;
        this.value = value;
        return true;
    }
}
