// Stands in for Material3's LocalTextStyle: the text style (a TextStyleSpec) provided to the content below.
package unnamed;

public final class LocalStyles {
    public static final LocalKey current = new LocalKey(() -> TextStyleSpec.DEFAULT);
}
