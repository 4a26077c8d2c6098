// Stands in for Material3's Surface: a box filled with its color around the content.
package unnamed;

public final class Surfaces {
    /** defaults: bit 0x2 leaves the shape rectangular (a null shape). */
    public static void surface(ComposeModifier modifier, UiShape shape, long color, long contentColor, BinaryOperation content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-513881741);
        BasicUi.layout(Backgrounds.background(modifier, color, shape), BasicUi.BOX, content, composer);
        composer.end(false);
    }
}
