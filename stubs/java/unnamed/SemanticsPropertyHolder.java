// Stands in for Compose UI's SemanticsModifierNode (renamed): a node that sets semantics properties on the receiver it is given.
package unnamed;

public interface SemanticsPropertyHolder {
    void applySemantics(Node node);

    boolean canFocus();

    boolean isChecked();
}
