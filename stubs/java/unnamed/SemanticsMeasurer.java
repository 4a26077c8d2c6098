// Stands in for Compose UI's accessibility delegate semantics check (renamed): lays out, then looks for semantics changes.
package unnamed;

public abstract class SemanticsMeasurer {
    public final SemanticsOwnerHolder owner;
    /** Set while a check is scheduled. */
    public boolean pendingMeasure;

    protected SemanticsMeasurer(SemanticsOwnerHolder owner) {
        this.owner = owner;
    }

    public abstract void checkForSemanticsChanges();
}
