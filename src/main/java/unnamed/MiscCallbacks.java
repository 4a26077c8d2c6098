package unnamed;

/** One-argument functions chosen by kind. */
public final class MiscCallbacks implements Callback {
    public final byte kind;

    public MiscCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 6:
                // The placement block of LayoutMeasurePolicy type 4: there is nothing to place.
                return Unit.INSTANCE;
            case 7:
                // One bound parameter of an SQL IN list.
                return "?";
            default:
                throw new IllegalArgumentException("MiscCallbacks kind " + kind);
        }
    }
}
