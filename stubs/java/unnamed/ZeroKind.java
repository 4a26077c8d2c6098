// Stands in for a renamed library class of several singletons told apart by kind; PassApiClient holds its instances and nothing calls them.
package unnamed;

public final class ZeroKind {
    public final byte kind;

    public ZeroKind(byte kind) {
        this.kind = kind;
    }
}
