/*
 * Composable lambda that calls ImeUtils.ContentBody again with nine captured arguments and the
 * recorded changed and default masks. The incoming integer is only null-checked. The changed mask
 * gets bit 0 forced on before updateChangedFlags, and the default mask goes through
 * updateChangedFlags as it is.
 */
package unnamed;

public final class SurfaceDrawContent implements BinaryOperation {
    public final Action $content;
    public final TextStyleSpec $state;
    public final float $verticalPadding;
    public final ComposeModifier $letterHeight;
    public final UiShape $qwertyMapping;
    public final long $currentLayer;
    public final long $numericShiftMapping;
    public final ElevationSpec $symbolShiftMapping;
    public final ComposableContent $showProfileMenu;
    public final int $$changed;
    public final int $$default;

    /**
     * Several parameter names differ from the fields they fill; each parameter goes to exactly one
     * field in order.
     */
    public SurfaceDrawContent(Action content, TextStyleSpec state, float verticalPadding, ComposeModifier letterHeight, UiShape qwertyMapping, long currentLayer, long numericShiftMapping, ElevationSpec overlayState, ComposableContent shape, int changed, int defaults) {
        this.$content = content;
        this.$state = state;
        this.$verticalPadding = verticalPadding;
        this.$letterHeight = letterHeight;
        this.$qwertyMapping = qwertyMapping;
        this.$currentLayer = currentLayer;
        this.$numericShiftMapping = numericShiftMapping;
        this.$symbolShiftMapping = overlayState;
        this.$showProfileMenu = shape;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets bit 0, e.g. a recorded 6 becomes 7 before updateChangedFlags.
        int changedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        ImeUtils.ContentBody(this.$content, this.$state, this.$verticalPadding, this.$letterHeight, this.$qwertyMapping, this.$currentLayer, this.$numericShiftMapping, this.$symbolShiftMapping, this.$showProfileMenu, composer, changedFlags, ComposeUtils.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
