// Stands in for a renamed library class of several singletons told apart by an int; PassApiClient holds its instances and nothing calls them.
package unnamed;

public final class IntKind {
    public final int kind;

    public IntKind(int kind) {
        this.kind = kind;
    }
}
