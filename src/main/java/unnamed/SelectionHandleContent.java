/*
 * Composable content that picks three colours from PanelColors by the enabled and selected flags
 * and draws a header with them through ImeLayout.drawHeader. The captured shape, modifier, size
 * and interaction source are passed on unchanged, and the call returns Unit whether or not
 * anything ran.
 */
package unnamed;

public final class SelectionHandleContent implements BinaryOperation {
    public final PanelColors colors;
    public final boolean enabled;
    public final boolean selected;
    public final ComposableContent shape;
    public final TextStyleSpec modifier;
    public final float size;
    public final ScaffoldInsetsState interactionSource;

    public SelectionHandleContent(PanelColors textSelectionColors, boolean enabled, boolean selected, ComposableContent shape, TextStyleSpec modifier, float size, ScaffoldInsetsState interactionSource) {
        this.colors = textSelectionColors;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.modifier = modifier;
        this.size = size;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // The composer decides whether to run from bit 0 of flags and from whether the low two
        // bits equal 2. When the body is skipped, skipToGroupEnd moves the composer past this
        // group.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            PanelColors textSelectionColors = this.colors;
            boolean isEnabled = this.enabled;
            boolean isSelected = this.selected;
            // Disabled takes priority over selected: a disabled handle uses the disabled colours
            // whatever the selected flag is. For example, enabled=true with selected=false gives
            // enabledPrimary, and enabled=false with selected=true gives disabledPrimary. The same
            // rule is applied to all three colours.
            long primaryColor = !isEnabled ? textSelectionColors.disabledPrimary : !isSelected ? textSelectionColors.enabledPrimary : textSelectionColors.selectedPrimary;
            long secondaryColor = !isEnabled ? textSelectionColors.disabledSecondary : !isSelected ? textSelectionColors.enabledSecondary : textSelectionColors.selectedSecondary;
            long tertiaryColor = !isEnabled ? textSelectionColors.disabledTertiary : !isSelected ? textSelectionColors.enabledTertiary : textSelectionColors.selectedTertiary;
            ImeLayout.drawHeader(this.shape, this.modifier, primaryColor, secondaryColor, tertiaryColor, this.size, this.interactionSource, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
