// Stands in for Compose UI's FocusGroupElement (renamed): makes an AndroidView one focus group; the stand-in keeps it in the modifier chain, where the renderer, not the modifier, does that work.
package unnamed;

public final class FocusGroupElement implements ComposeModifier {
    public static final FocusGroupElement INSTANCE = new FocusGroupElement();

    private FocusGroupElement() {
    }
}
