// Stands in for Compose UI's ImageVector: named vector paths on a viewport, drawn at a default size in dp.
package unnamed;

import java.util.List;

public final class VectorImage {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    /** A Compose color long; 16 (Color.Unspecified) means the paths keep their own colors. */
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final List<VectorPath> paths;

    public VectorImage(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, List<VectorPath> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }

    /** One filled path: PathCommands as ImeUtils.drawPathSegments reads them. */
    public static final class VectorPath {
        public final List<PathCommand> nodes;
        public final int fillType;
        public final SolidFill fill;

        public VectorPath(List<PathCommand> nodes, int fillType, SolidFill fill) {
            this.nodes = nodes;
            this.fillType = fillType;
            this.fill = fill;
        }
    }
}
