/*
 * Keeps the arguments of one Indicator call, so the composable can run again with the same inputs
 * whenever recomposition asks for it.
 */
package unnamed;

/** Recomposes ImeUtils.Indicator with the arguments of its last run. */
public final class IndicatorRestart implements BinaryOperation {
    public final Object key;
    public final int index;
    public final PinnedList pinned;
    public final ComposableContent content;
    public final int changed;

    public IndicatorRestart(Object key, int index, PinnedList pinned, ComposableContent content, int changed) {
        this.key = key;
        this.index = index;
        this.pinned = pinned;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only the composer comes from the caller; changedArg is ignored, and the saved flags get
        // their low bit set before updateChangedFlags.
        ImeUtils.Indicator(key, index, pinned, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
