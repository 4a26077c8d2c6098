package unnamed;

/** The keyboard's map-merge function: the stored count plus the increment. */
public final class MergeOps implements BinaryOperation {
    public static final MergeOps MERGER = new MergeOps();

    @Override
    public Object invoke(Object previous, Object increment) {
        return ((Integer) previous) + ((Integer) increment);
    }
}
