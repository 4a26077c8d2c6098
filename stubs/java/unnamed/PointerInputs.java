// Stands in for Compose UI's pointerInput modifier: block handles the pointer events over the content; a new key restarts it.
package unnamed;

public final class PointerInputs {
    public static ComposeModifier pointerInput(ComposeModifier modifier, Object key, Object block) {
        return modifier.then(new HookElement(HookElement.POINTER_INPUT, key, block));
    }
}
