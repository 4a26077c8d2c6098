// Stands in for a renamed library holder of one current value (unknown), such as a composition local's current contribution.
package unnamed;

public final class ValueHolder {
    /** null while nothing is held. */
    public Object value;

    public Object peek() {
        return value;
    }
}
