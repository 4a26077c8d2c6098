/*
 * Two composable lambdas share this class, and the constructor chosen sets a variant byte that
 * invoke switches on. Variant 0 checks the changed flags and then lays out a row whose content is
 * a nested composable lambda built from the entry and shape. Variant 1 always delegates to
 * ModuleHolder.extras with fixed flags.
 */
package unnamed;

public final class ContentLambda2 implements BinaryOperation {
    public final byte variant;
    public final NavBackStackEntry entry;
    public final ComposeModifier modifier;
    public final ComposableContent shape;

    /**
     * The trailing int is ignored. This overload, with the entry first, selects variant 1, the
     * extras path.
     */
    public ContentLambda2(NavBackStackEntry navBackStackEntry, ComposeModifier modifierSpec, ComposableContent shape, int ignored) {
        this.variant = 1;
        this.entry = navBackStackEntry;
        this.modifier = modifierSpec;
        this.shape = shape;
    }

    /**
     * This overload, with the modifier first, selects variant 0, the row path.
     */
    public ContentLambda2(ComposeModifier modifierSpec, NavBackStackEntry navBackStackEntry, ComposableContent shape) {
        this.variant = 0;
        this.modifier = modifierSpec;
        this.entry = navBackStackEntry;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.variant) {
            case 0:
                int intValue = changed;
                // Passes bit 0 of the flags and whether the low two bits differ from 2. When the
                // composer answers false, the group is skipped instead of rebuilding the row.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModuleHolder.row(this.modifier, ComposableLambdas.composableLambda(65670941, new ItemLambda(this.entry, this.shape, (byte) 19), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Only a null check on the flags; the extras call uses its own fixed flags.
                changed.getClass();
                ModuleHolder.extras(this.entry, this.modifier, this.shape, composer, ComposeUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
