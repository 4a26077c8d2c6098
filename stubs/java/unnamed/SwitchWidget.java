// Stands in for Material3's Switch: a rounded track with a round thumb at its end while checked, at its start while not.
package unnamed;

public final class SwitchWidget {
    /**
     * A tap hands onCheckedChange the flipped state; a null onCheckedChange or disabled leaves the switch showing its state
     * only, disabled also dimmed. colors: checked track, checked thumb, unchecked track, unchecked thumb (null for the theme's).
     */
    public static void toggle(boolean checked, Callback2 onCheckedChange, ComposeModifier modifier, boolean disabled, LongQuad colors,
            Composer composer, int changed) {
        ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
        LongQuad c = colors != null ? colors : new LongQuad(theme.primary, theme.onPrimary, theme.surfaceContainerHigh, theme.outline);
        float alpha = disabled ? 0.38f : 1f;
        long track = ColorValue.withAlpha(alpha, checked ? c.first : c.third);
        long thumb = ColorValue.withAlpha(alpha, checked ? c.second : c.fourth);
        // The thumb grows from 16 to 24 dp when checked, as far from the track's end as from its top and bottom.
        float thumbSize = checked ? 24f : 16f;
        float inset = (32f - thumbSize) / 2f;
        ComposeModifier m = SizeModifiers.size(modifier == null ? EmptyModifier.INSTANCE : modifier, 52f, 32f);
        if (onCheckedChange != null && !disabled) {
            m = ClickModifiers.clickable(m, true, null, () -> onCheckedChange.invoke(!checked), 0);
        }
        if (checked) {
            m = Backgrounds.background(m, track, Shapes.rounded(16f));
        } else {
            // Unchecked, the track has a 2 dp border in the thumb's colour.
            m = Backgrounds.background(Paddings.padding(Backgrounds.background(m, thumb, Shapes.rounded(16f)), 2f, 2f, 2f, 2f), track, Shapes.rounded(14f));
            inset -= 2f;
        }
        ComposeModifier knob = Backgrounds.background(SizeModifiers.size(EmptyModifier.INSTANCE, thumbSize, thumbSize), thumb, Shapes.rounded(thumbSize / 2f));
        Layouts.layout(new BoxMeasurePolicy(new Alignment(checked ? 1f : -1f, 0f), false), Paddings.paddingSymmetric(m, inset, 0f), composer, () -> {
            Layouts.layout(Layouts.LEAF, knob, composer, null);
            return Unit.INSTANCE;
        });
    }
}
