/*
 * ClipOpenState subtype that carries one name string, set once at construction.
 */
package unnamed;

public final class NamedValue extends ClipOpenState {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }
}
