// Stands in for Material3's LocalTypography: the typography in effect.
package unnamed;

public final class TypeScaleLocals {
    public static final LocalKey LOCAL = new LocalKey(TypeScale::new);
}
