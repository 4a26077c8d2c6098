// Stands in for a renamed library's composition-local source (unknown): the holder of its current contribution.
package unnamed;

public final class Identity {
    public final Object holder;

    public Identity(Object holder) {
        this.holder = holder;
    }
}
