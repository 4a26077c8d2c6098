// Stands in for Compose UI's TextUnit helpers (renamed): the unit types, the unspecified unit (0), and a unit as text.
package unnamed;

public final class TextUnitUtils {
    public static final TextUnitArray[] UNIT_TYPES = TextUnitArray.values();
    public static final long UNSPECIFIED = 0L;

    public static String asString(long unit) {
        TextUnitArray type = UNIT_TYPES[(int) (unit >>> 32)];
        return type == TextUnitArray.Unspecified ? "Unspecified" : TextStyleSpec.unitValue(unit) + (type == TextUnitArray.Sp ? ".sp" : ".em");
    }
}
