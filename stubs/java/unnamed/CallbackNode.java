// Stands in for Compose UI's pointer-input callback node (renamed): keeps its element's callback in the chain for the renderer.
package unnamed;

public final class CallbackNode extends BaseNode {
    public Callback2 callback;
}
