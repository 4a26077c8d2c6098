// Stands in for two renamed file classes merged into one (obfuscated): kotlinx channels' callUndeliveredElement and a Row spaced by a dp gap.
package unnamed;

public final class Callbacks {
    /** Hands element to the channel's handler; a failure goes to the context's exception handler. */
    public static void deliverUndelivered(Callback onUndelivered, Object element, CoroutineContext context) {
        if (onUndelivered == null) return;
        try {
            onUndelivered.invoke(element);
        } catch (RuntimeException e) {
            LogUtils.handleException(context, new RuntimeException("Exception in undelivered element handler for " + element, e));
        }
    }

    /** defaults: bit 0 leaves out the modifier, bit 1 takes the 8 dp gap. Children are centred on the row's height. */
    public static void valueRow(ComposeModifier modifier, float spacing, ComposableContent content, Composer composer, int changed, int defaults) {
        ComposeModifier m = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        float gap = (defaults & 2) != 0 ? 8f : spacing;
        Layouts.layout(new RowMeasurePolicy(new SpacedArrangement(gap, null), new VerticalBias(0f)), m, composer, () -> content.invoke(composer, 0));
    }
}
