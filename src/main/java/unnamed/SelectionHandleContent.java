package unnamed;

/**
 * Draws a selection handle whose three colors follow the enabled and selected flags.
 */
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
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the flags decide whether this pass can be skipped. When the handle
        // is not redrawn, skipToEnd keeps the composer's slot table in step.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            PanelColors textSelectionColors = this.colors;
            boolean z = this.enabled;
            boolean z2 = this.selected;
            // Disabled wins over selected, so a disabled handle uses the disabled colors even when
            // selected is true. The secondary and tertiary colors follow the same order.
            long j = !z ? textSelectionColors.disabledPrimary : !z2 ? textSelectionColors.enabledPrimary : textSelectionColors.selectedPrimary;
            long j2 = !z ? textSelectionColors.disabledSecondary : !z2 ? textSelectionColors.enabledSecondary : textSelectionColors.selectedSecondary;
            long j3 = !z ? textSelectionColors.disabledTertiary : !z2 ? textSelectionColors.enabledTertiary : textSelectionColors.selectedTertiary;
            ImeLayout.drawHeader(this.shape, this.modifier, j, j2, j3, this.size, this.interactionSource, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
