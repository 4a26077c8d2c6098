// Stands in for Compose foundation's ZeroCornerSize: a corner that is not rounded, in dp.
package unnamed;

public final class StyleDefaults {
    public static final Float emphasis = 0f;
}
