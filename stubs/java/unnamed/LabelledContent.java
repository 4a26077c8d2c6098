// Stands in for the content lambda of Compose Material3's FloatingActionButton (renamed): the content centred in at least 56 by 56 dp, with gap dp on each side.
package unnamed;

public final class LabelledContent implements BinaryOperation {
    /** The colour and style the content's icon and text take (Compose colour long). */
    public final long contentColor;
    public final TextStyleSpec labelStyle;
    public final float gap;
    public final ComposableContent content;

    public LabelledContent(long contentColor, TextStyleSpec labelStyle, float gap, ComposableContent content) {
        this.contentColor = contentColor;
        this.labelStyle = labelStyle;
        this.gap = gap;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeModifier box = Paddings.padding(SizeModifiers.sizeIn(EmptyModifier.INSTANCE, 56f, 56f, Float.NaN, Float.NaN), gap, 0f, gap, 0f);
        Layouts.layout(box, Layouts.BOX, content, (Composer) composer);
        return Unit.INSTANCE;
    }
}
