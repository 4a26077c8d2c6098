// Stands in for Compose UI's FontFamily.Resolver (renamed): the platform loader and the weight adjustment.
package unnamed;

public final class FontResolver {
    public final PlatformLoader loader;
    public final WeightAdjuster adjuster;

    public FontResolver(PlatformLoader loader, WeightAdjuster adjuster) {
        this.loader = loader;
        this.adjuster = adjuster;
    }
}
