// Stands in for Material3's lookup of a typography key token (TypographyRole) in the typography in effect.
package unnamed;

public final class TypeTokens {
    /** The style of role in the typography in effect. */
    public static TextStyleSpec resolve(TypographyRole role, Composer composer) {
        return ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).style(role);
    }
}
