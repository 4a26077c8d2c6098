// Stands in for Compose UI's DelegatingNode (renamed): a modifier node that hands parts of its work to the nodes it delegates to.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DelegatingModifierNode extends tj1 {
    public final List<BaseNode> delegates = new ArrayList<>();

    public <T extends BaseNode> T delegateTo(T delegate) {
        delegate.node = node;
        delegates.add(delegate);
        return delegate;
    }

    /** Visits node's delegates in order while visitor answers true. */
    public static void traverse(DelegatingModifierNode node, Callback visitor) {
        for (BaseNode delegate : node.delegates) {
            if (Boolean.FALSE.equals(visitor.invoke(delegate))) {
                return;
            }
        }
    }

    /** Called when the node is detached; nothing by default. */
    public void onDetach() {
    }

    /** Whether a change of the node's inputs invalidates its layout and drawing by itself. */
    public boolean shouldAutoInvalidate() {
        return true;
    }
}
