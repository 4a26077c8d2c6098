// Stands in for Material3's SelectableChipElevation: a chip's shadow depth in dp while pressed and while focused.
package unnamed;

public final class SelectionStyle {
    public final float pressedElevation;
    public final float focusedElevation;

    public SelectionStyle(float pressedElevation, float focusedElevation) {
        this.pressedElevation = pressedElevation;
        this.focusedElevation = focusedElevation;
    }
}
