// Stands in for Compose Material3's FloatingActionButtonElevation: the shadow in dp at rest and in each interaction.
package unnamed;

public final class ElevationSpec {
    public final float resting;
    public final float pressed;
    public final float focused;
    public final float hovered;

    public ElevationSpec(float resting, float pressed, float focused, float hovered) {
        this.resting = resting;
        this.pressed = pressed;
        this.focused = focused;
        this.hovered = hovered;
    }
}
