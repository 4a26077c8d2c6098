// Stands in for Compose UI's vector PathNode: one command of a path.
package unnamed;

public abstract class PathCommand {
    /** A cubic, whose second control point the smooth cubic commands reflect. */
    public final boolean isCurve;
    /** A quadratic, whose control point the smooth quadratic commands reflect. */
    public final boolean isQuad;

    /** defaults: bit 0 leaves isCurve false, bit 1 leaves isQuad false; a cleared bit sets the flag. */
    protected PathCommand(int defaults) {
        this.isCurve = (defaults & 1) == 0;
        this.isQuad = (defaults & 2) == 0;
    }
}
