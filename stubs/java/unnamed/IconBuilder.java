// Stands in for Compose UI's ImageVector.Builder: collects filled paths, then builds the VectorImage.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IconBuilder {
    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final long tintColor;
    private final int tintBlendMode;
    private final boolean autoMirror;
    private final ArrayList<VectorImage.VectorPath> paths = new ArrayList<>();
    private boolean built;

    /** defaults: bit 5 leaves the tint unspecified (16), bit 6 sets the tint blend mode to SrcIn (5). */
    public IconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (defaults & 32) != 0 ? 16L : tintColor;
        this.tintBlendMode = (defaults & 64) != 0 ? 5 : tintBlendMode;
        this.autoMirror = autoMirror;
    }

    /**
     * Takes only the nodes, fill type and fill, and no groups; Compose's addPath also takes
     * stroke, alphas, line caps and trimming, which this stub cannot pass.
     */
    public static void addPath(IconBuilder builder, List<PathCommand> nodes, int fillType, SolidFill fill) {
        builder.checkNotBuilt();
        builder.paths.add(new VectorImage.VectorPath(nodes, fillType, fill));
    }

    public VectorImage build() {
        checkNotBuilt();
        built = true;
        return new VectorImage(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, paths);
    }

    private void checkNotBuilt() {
        if (built) throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
    }
}
