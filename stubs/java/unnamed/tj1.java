// Stands in for Compose UI's Modifier.Node under its second renamed name: a BaseNode of a modifier chain.
package unnamed;

public abstract class tj1 extends BaseNode {
    /** Whether the node sits on a layout node that is attached. */
    public boolean isAttached() {
        return node != null && node.isAttached();
    }

    /** Called when the node is attached; nothing by default. */
    public void onAttach() {
    }
}
