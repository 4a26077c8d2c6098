// Stands in for Compose Material3's FloatingActionButtonElevationAnimatable: the FAB's shadow depth in dp, following its interactions.
package unnamed;

public final class ElevationState {
    public static final int NONE = 0, PRESSED = 1, HOVERED = 2, FOCUSED = 3;

    public float resting;
    public float pressed;
    public float hovered;
    public float focused;
    /** Holds the depth as a DpValue. */
    public final AnimatableState animatable;
    /** The interaction the depth follows, one of the constants above. */
    public int interaction = NONE;

    public ElevationState(float resting, float pressed, float hovered, float focused) {
        this.resting = resting;
        this.pressed = pressed;
        this.hovered = hovered;
        this.focused = focused;
        this.animatable = new AnimatableState(new DpValue(resting), null, null, 12);
    }

    /** New depths from spec; the current interaction's depth is taken at once. */
    public void update(ElevationSpec spec) {
        resting = spec.resting;
        pressed = spec.pressed;
        hovered = spec.hovered;
        focused = spec.focused;
        moveTo(interaction);
    }

    public void moveTo(int interaction) {
        this.interaction = interaction;
        float target = interaction == PRESSED ? pressed : interaction == HOVERED ? hovered : interaction == FOCUSED ? focused : resting;
        if (!new DpValue(target).equals(animatable.targetValue)) animatable.snapTo(new DpValue(target));
    }
}
