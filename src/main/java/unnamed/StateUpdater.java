/*
 * An Action that writes one value into target, chosen by mode. Mode 0 copies source's value, mode
 * 1 the vault, mode 18 a snapshot of the clipboard history. Any other mode applies
 * fullWidthPunctuation when source is 0 and symbols otherwise. The two-argument constructor leaves
 * source null, so it suits only modes 1 and 18.
 */
package unnamed;

public final class StateUpdater implements Action {
    public final IntState source;
    public final MutableValue target;

    public final byte mode;

    public StateUpdater(IntState src, MutableValue dst, byte mode) {
        this.mode = mode;
        this.source = src;
        this.target = dst;
    }

    /** Mode 1 keeps state equal to the vault's contents, mode 18 to the clipboard history (store listeners). */
    public StateUpdater(MutableValue state, byte mode) {
        this(null, state, mode);
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                target.setValue(source.getValue());
                return Unit.INSTANCE;
            }
            case 1:
                target.setValue(Vault.vault);
                return Unit.INSTANCE;
            case 18:
                synchronized (ClipHistory.lock) {
                    // The copy is made while holding ClipHistory.lock, so target gets its own list
                    // rather than the live history.
                    target.setValue(new java.util.ArrayList(ClipHistory.history.items));
                }
                return Unit.INSTANCE;
            default:
                BundleUtils.applyValue(target, source, (source.getValue() == 0
                        ? Vault.fullWidthPunctuation
                        : Vault.symbols));
                return Unit.INSTANCE;
        }
    }
}
