// Stands in for Compose UI's FocusTargetElement (renamed): makes an AndroidView a focus target; the stand-in keeps it in the modifier chain, where the renderer, not the modifier, does that work.
package unnamed;

public final class FocusTargetElement implements ComposeModifier {
    public static final FocusTargetElement INSTANCE = new FocusTargetElement();

    private FocusTargetElement() {
    }
}
