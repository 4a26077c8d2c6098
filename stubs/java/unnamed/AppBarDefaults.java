// Stands in for Material3's TopAppBar layout constants (renamed): the bar's inner horizontal padding and where a title with no navigation icon starts, dp.
package unnamed;

public final class AppBarDefaults {
    public final float horizontalPadding;
    public final float titleInset;

    public AppBarDefaults(float horizontalPadding, float titleInset) {
        this.horizontalPadding = horizontalPadding;
        this.titleInset = titleInset;
    }
}
