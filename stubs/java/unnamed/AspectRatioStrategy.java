// Stands in for CameraX's AspectRatioStrategy (renamed): the preferred ratio and what to do when it is missing.
package unnamed;

public final class AspectRatioStrategy {
    /** 4:3, falling back to whatever ratio is closest. */
    public static final AspectRatioStrategy DEFAULT = new AspectRatioStrategy(0, 1);
    /** 0 is 4:3, 1 is 16:9. */
    public final int preferredRatio;
    /** 0 none, 1 auto. */
    public final int fallbackRule;

    public AspectRatioStrategy(int preferredRatio, int fallbackRule) {
        this.preferredRatio = preferredRatio;
        this.fallbackRule = fallbackRule;
    }
}
