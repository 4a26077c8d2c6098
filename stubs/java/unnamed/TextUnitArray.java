// Stands in for Compose UI's TextUnitType (renamed), by the number a TextUnit keeps in its upper 32 bits.
package unnamed;

public enum TextUnitArray {
    Unspecified, Sp, Em
}
