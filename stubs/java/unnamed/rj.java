// Stands in for kotlinx.collections.immutable's ModificationResult (renamed): the new node U, and T when the size grew.
package unnamed;

public final class rj {
    public final Object U;
    public final boolean T;

    public rj(Object node, boolean sizeIncreased) {
        this.U = node;
        this.T = sizeIncreased;
    }
}
