// Stands in for Compose UI's AndroidFontResolveInterceptor (renamed): the bold-text weight adjustment.
package unnamed;

public final class WeightAdjuster {
    public final int weightAdjustment;

    public WeightAdjuster(int weightAdjustment) {
        this.weightAdjustment = weightAdjustment;
    }
}
