// Stands in for a renamed library's contribution (unknown): a value given to targets.
package unnamed;

public final class Contribution {
    public final Object value;

    public Contribution(Object value) {
        this.value = value;
    }
}
