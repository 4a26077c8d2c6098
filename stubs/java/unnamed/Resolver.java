// Stands in for a renamed library item resolver (unknown): maps a list item to what is shown for it.
package unnamed;

public interface Resolver {
    Object resolve(Object item);
}
