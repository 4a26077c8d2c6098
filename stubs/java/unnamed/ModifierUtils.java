// Stands in for Compose UI's drawBehind modifier: onDraw paints under the content, in its bounds; it gets a DrawArea.
package unnamed;

public final class ModifierUtils {
    public static ComposeModifier drawBehind(ComposeModifier modifier, Callback onDraw) {
        return modifier.then(new LayoutKit.DrawElement(onDraw));
    }
}
