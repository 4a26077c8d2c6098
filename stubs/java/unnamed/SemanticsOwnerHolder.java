// Stands in for Compose UI's Owner as the semantics code sees it (renamed): layout on demand and the semantics tree.
package unnamed;

public interface SemanticsOwnerHolder {
    void measureAndLayout(boolean sendPointerUpdate);

    SemanticsTree getSemanticsOwner();
}
