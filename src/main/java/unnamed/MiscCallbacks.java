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
            case 7:
                // One bound parameter of an SQL IN list.
                return "?";
            default:
                throw new IllegalArgumentException("MiscCallbacks kind " + kind);
        }
    }
}
