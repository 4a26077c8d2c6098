// Stands in for Compose UI's empty placement block (renamed): a layout with no children places nothing.
package unnamed;

public final class EmptyPlaceBlock implements Callback {
    public static final EmptyPlaceBlock INSTANCE = new EmptyPlaceBlock();

    @Override
    public Object invoke(Object placement) {
        return Unit.INSTANCE;
    }
}
