// Stands in for Material3's typography and its lookup by TypographyRole: text sizes, line heights and weights in sp.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class TypeTokens {
    /** The style of role in the typography in effect. */
    public static TextStyleSpec resolve(TypographyRole role, Composer composer) {
        return ((Map<TypographyRole, TextStyleSpec>) composer.consume(ThemeLocals.TYPOGRAPHY)).get(role);
    }

    /** The default typography. */
    static Map<TypographyRole, TextStyleSpec> typography() {
        Map<TypographyRole, TextStyleSpec> styles = new EnumMap<>(TypographyRole.class);
        styles.put(TypographyRole.LabelLarge, style(14f, 500, 0.1f, 20f));
        styles.put(TypographyRole.HeadlineSmall, style(24f, 400, 0f, 32f));
        styles.put(TypographyRole.BodyMedium, style(14f, 400, 0.25f, 20f));
        return styles;
    }

    private static TextStyleSpec style(float size, int weight, float letterSpacing, float lineHeight) {
        return new TextStyleSpec(0L, TextStyleSpec.sp(size), new FontWeight(weight), null, TextStyleSpec.sp(letterSpacing), TextStyleSpec.sp(lineHeight));
    }
}
