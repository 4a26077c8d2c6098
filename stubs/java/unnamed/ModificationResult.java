// Stands in for kotlinx.collections.immutable's ModificationResult (renamed): the new node U, and T when the size grew.
package unnamed;

public final class ModificationResult {
    public final Object U;
    public final boolean T;

    public ModificationResult(Object node, boolean sizeIncreased) {
        this.U = node;
        this.T = sizeIncreased;
    }
}
