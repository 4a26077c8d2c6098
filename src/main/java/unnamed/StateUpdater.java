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

    @Override
    public final Object run() {
        // Mode 0 copies the source value into the target. Other modes apply fullWidthPunctuation
        // when the source value is 0, and symbols otherwise.
        switch (mode) {
            case 0: {
                target.setValue(source.getValue());
                return UnitValue.INSTANCE;
            }
            default:
                BundleUtils.applyValue(target, source, (source.getValue() == 0
                        ? Vault.fullWidthPunctuation
                        : Vault.symbols));
                return UnitValue.INSTANCE;
        }
    }
}
