// Stands in for Compose UI's semantics element of AndroidView (renamed): merges the view's accessibility into the tree; the stand-in keeps it in the modifier chain, where the renderer, not the modifier, does that work.
package unnamed;

public final class SemanticsInteropElement implements ComposeModifier {
    public static final SemanticsInteropElement INSTANCE = new SemanticsInteropElement();

    private SemanticsInteropElement() {
    }
}
