// Stands in for Compose UI's vector defaults: the default path fill type, PathFillType.NonZero.
package unnamed;

public final class PathDefaults {
    public static final int FILL_TYPE = 0;
}
