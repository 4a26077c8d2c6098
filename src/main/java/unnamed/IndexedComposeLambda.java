package unnamed;

import java.util.List;

/**
 * kind picks one of three paths, and content holds a List, an ec1 or an r11 to match. Kind 0 runs
 * in the default branch.
 */
public final class IndexedComposeLambda implements iu0 {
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

    public IndexedComposeLambda(ec1 provider, int index) {
        this.kind = (byte) 1;
        this.content = provider;
        this.index = index;
    }

    public IndexedComposeLambda(r11 state, int index, int flags) {
        this.kind = (byte) 2;
        this.content = state;
        this.index = index;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        final d63 a = d63.a;
        final int index = this.index;
        switch (this.kind) {
            case 2: {
                h62.b((r11) this.content, index, (Composer) o, ComposeUtils.updateChangedFlags(1));
                return a;
            }
            case 1: {
                final Composer composer = (Composer) o;
                final int intValue = (Integer) o2;
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final ec1 provider = (ec1) this.content;
                    // index is global across intervals. Subtracting the interval's start a gives
                    // the position inside it, so start 10 and index 13 give localIndex 3.
                    final g51 interval = provider.b.a.b(index);
                    final int localIndex = index - interval.a;
                    ((ComposableContent) interval.c.W).invoke(provider.c, localIndex, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            default: {
                s51.o(index, (List) this.content, (Composer) o, ComposeUtils.updateChangedFlags(1));
                return a;
            }
        }
    }
}
