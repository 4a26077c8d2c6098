// Stands in for Material3 Scaffold's empty default slots (ComposableSingletons): a bar, snackbar host or button that shows nothing.
package unnamed;

public final class DefaultSlots {
    public static final BinaryOperation EMPTY_BOTTOM_BAR = (composer, changed) -> Unit.INSTANCE;
    public static final BinaryOperation EMPTY_SNACKBAR_HOST = (composer, changed) -> Unit.INSTANCE;
    public static final BinaryOperation EMPTY_FLOATING_BUTTON = (composer, changed) -> Unit.INSTANCE;
}
