// Stands in for Material3's SelectableChipColors: a chip's container, label and icon colours, enabled or not, selected or not.
package unnamed;

public final class PanelColors {
    // Primary is the label's colour, secondary the leading icon's, tertiary the trailing icon's.
    public final long containerColor, enabledPrimary, enabledSecondary, enabledTertiary;
    public final long disabledContainerColor, disabledPrimary, disabledSecondary, disabledTertiary;
    public final long selectedContainerColor, disabledSelectedContainerColor, selectedPrimary, selectedSecondary, selectedTertiary;

    public PanelColors(long containerColor, long labelColor, long leadingIconColor, long trailingIconColor,
            long disabledContainerColor, long disabledLabelColor, long disabledLeadingIconColor, long disabledTrailingIconColor,
            long selectedContainerColor, long disabledSelectedContainerColor, long selectedLabelColor,
            long selectedLeadingIconColor, long selectedTrailingIconColor) {
        this.containerColor = containerColor;
        this.enabledPrimary = labelColor;
        this.enabledSecondary = leadingIconColor;
        this.enabledTertiary = trailingIconColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledPrimary = disabledLabelColor;
        this.disabledSecondary = disabledLeadingIconColor;
        this.disabledTertiary = disabledTrailingIconColor;
        this.selectedContainerColor = selectedContainerColor;
        this.disabledSelectedContainerColor = disabledSelectedContainerColor;
        this.selectedPrimary = selectedLabelColor;
        this.selectedSecondary = selectedLeadingIconColor;
        this.selectedTertiary = selectedTrailingIconColor;
    }
}
