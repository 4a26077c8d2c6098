/*
 * A node that exposes checked and focus flags as semantics properties and fills in a semantics
 * node by running its onChange callback. isChecked and onChange are mutable fields, while canFocus
 * is fixed at construction.
 */
package unnamed;

public final class ToggleSemanticsNode
        extends BaseNode
        implements SemanticsPropertyHolder {
    public boolean isChecked;
    public final boolean canFocus;
    public Callback2 onChange;

    public ToggleSemanticsNode(boolean isChecked, boolean canFocus, Callback2 onChange) {
        this.isChecked = isChecked;
        this.canFocus = canFocus;
        this.onChange = onChange;
    }

    @Override
    public final void applySemantics(Node node) {
        // All semantics come from the callback; this node adds nothing of its own.
        this.onChange.invoke(node);
    }

    @Override
    public final boolean canFocus() {
        return this.canFocus;
    }

    @Override
    public final boolean isChecked() {
        return this.isChecked;
    }
}
