// Stands in for Material3's chip content (renamed lambda): the label in a row at least minHeight dp tall, inside the padding.
package unnamed;

public final class HeaderPainter implements BinaryOperation {
    public final float minHeight;
    public final ScaffoldInsetsState padding;
    public final ComposableContent label;

    /** The icon colours go to icons; the chips here have none, so only the label is laid out. */
    public HeaderPainter(float minHeight, ScaffoldInsetsState padding, long leadingIconColor, ComposableContent label, long trailingIconColor) {
        this.minHeight = minHeight;
        this.padding = padding;
        this.label = label;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ComposeModifier row = Paddings.padding(SizeModifiers.sizeIn(EmptyModifier.INSTANCE, Float.NaN, minHeight, Float.NaN, Float.NaN), padding);
            Layouts.layout(row, Layouts.ROW, label, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
