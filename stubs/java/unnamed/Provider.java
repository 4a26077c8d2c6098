// Stands in for a renamed library class of several singletons told apart by kind; PassApiClient holds its instances and nothing calls them.
package unnamed;

public final class Provider {
    public final byte kind;

    public Provider(byte kind) {
        this.kind = kind;
    }
}
