// Stands in for the ScrolledOffset Material3's TopAppBar makes without a scroll behaviour (renamed): the bar never moves.
package unnamed;

public final class FixedScrollOffset implements ScrollOffsetProvider {
    @Override
    public float offset() {
        return 0f;
    }
}
