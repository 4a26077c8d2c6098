// Stands in for Material3's Typography: the text styles of the theme by role, sizes in sp.
package unnamed;

public final class TypeScale {
    public final TextStyleSpec headline = style(24f, 400, 0f, 32f);
    public final TextStyleSpec title = style(16f, 500, 0.15f, 24f);
    public final TextStyleSpec body = style(14f, 400, 0.25f, 20f);
    public final TextStyleSpec label = style(14f, 500, 0.1f, 20f);

    /** The style a typography key token names. */
    public TextStyleSpec style(TypographyRole role) {
        switch (role) {
            case LabelLarge: return label;
            case HeadlineSmall: return headline;
            case BodyMedium: return body;
            default: throw new IllegalArgumentException(String.valueOf(role));
        }
    }

    private static TextStyleSpec style(float size, int weight, float letterSpacing, float lineHeight) {
        return new TextStyleSpec(0L, TextStyleSpec.sp(size), new FontWeight(weight), null, TextStyleSpec.sp(letterSpacing), TextStyleSpec.sp(lineHeight));
    }
}
