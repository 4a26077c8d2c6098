// Stands in for the content lambda of Compose Material3's ExtendedFloatingActionButton (renamed): the icon, then, while expanded, a 12 dp gap and the label, in a row.
package unnamed;

public final class ExpandableContent implements BinaryOperation {
    public final boolean expanded;
    public final ComposableContent icon;
    public final ComposableContent label;

    public ExpandableContent(boolean expanded, ComposableContent icon, ComposableContent label) {
        this.expanded = expanded;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Expanded, the row has 16 dp before the icon and 20 dp after the label.
        ComposeModifier modifier = expanded ? Paddings.padding(EmptyModifier.INSTANCE, 16f, 0f, 20f, 0f) : EmptyModifier.INSTANCE;
        Layouts.layout(modifier, Layouts.ROW, (c, k) -> {
            icon.invoke(c, 0);
            // The label has its own group, so collapsing and expanding keep the icon's slots.
            composer.startReplaceGroup(expanded ? 1 : 0);
            if (expanded) {
                Spacers.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, ComposeTokens.fabIconGap));
                label.invoke(c, 0);
            }
            composer.end(false);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
