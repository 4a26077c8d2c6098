package unnamed;

import java.util.List;

/**
 * kind picks one of three paths, and content holds a List, a ListItemProvider or an IndexedContentState to match. Kind 0 runs
 * in the default branch.
 */
public final class IndexedComposeLambda implements BinaryOperation {
    public final byte kind;
    public final int index;
    public final Object content;

    /**
     * flags is not stored.
     */
    public IndexedComposeLambda(int index, int flags, List content) {
        this.kind = (byte) 0;
        this.index = index;
        this.content = content;
    }

    public IndexedComposeLambda(ListItemProvider provider, int index) {
        this.kind = (byte) 1;
        this.content = provider;
        this.index = index;
    }

    public IndexedComposeLambda(IndexedContentState state, int index, int flags) {
        this.kind = (byte) 2;
        this.content = state;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit a = Unit.INSTANCE;
        final int index = this.index;
        switch (this.kind) {
            case 2: {
                IndexedContent.stateItem((IndexedContentState) this.content, index, (Composer) o, ComposeUtils.updateChangedFlags(1));
                return a;
            }
            case 1: {
                final Composer composer = (Composer) o;
                final int intValue = (Integer) o2;
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final ListItemProvider provider = (ListItemProvider) this.content;
                    // index is global across intervals. Subtracting the interval's start gives
                    // the position inside it, so start 10 and index 13 give localIndex 3.
                    final Segment interval = provider.intervals.get(index);
                    final int localIndex = index - interval.start;
                    ((ComposableContent) interval.value.item).invoke(provider.scope, localIndex, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            default: {
                IndexedContent.listItem(index, (List) this.content, (Composer) o, ComposeUtils.updateChangedFlags(1));
                return a;
            }
        }
    }
}
