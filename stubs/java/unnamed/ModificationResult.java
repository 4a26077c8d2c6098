// Stands in for kotlinx.collections.immutable's ModificationResult (renamed): the new node, and whether the size grew.
package unnamed;

public final class ModificationResult {
    public final Object node;
    public final boolean sizeIncreased;

    public ModificationResult(Object node, boolean sizeIncreased) {
        this.node = node;
        this.sizeIncreased = sizeIncreased;
    }
}
