// Stands in for Material3's LocalContentColor: the colour (a boxed ColorValue) that text and icons take where none is given.
package unnamed;

public final class LocalColors {
    public static final LocalKey current = new LocalKey(() -> new ColorValue(ColorValue.fromArgb(0xFF000000)));
}
