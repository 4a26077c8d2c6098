// Stands in for Compose UI's pointerInteropFilter element (renamed): hands an AndroidView the pointer events over it; the stand-in keeps it in the modifier chain, where the renderer, not the modifier, does that work.
package unnamed;

public final class PointerInteropElement implements ComposeModifier {
    public static final PointerInteropElement INSTANCE = new PointerInteropElement();

    private PointerInteropElement() {
    }
}
