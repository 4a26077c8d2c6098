/*
 * Maps each ShapeRole to a style taken from the TextStyleSet that the composer provides for
 * styleResolverKey. Most roles return a stored token style as is; others derive one from a stored
 * style by copying it with StyleDefaults.emphasis, and two roles return fixed styles.
 */
package unnamed;

public abstract class StyleResolver {

    public static final LocalKey styleResolverKey;

    static {
        // The key's default factory supplies the style set when no value was provided higher up.
        LocalDefaultFactory defaultFactory = new LocalDefaultFactory((byte) 12);
        styleResolverKey = new LocalKey(defaultFactory);
    }

    public static final UiShape resolveStyle(ShapeRole type, Composer composer) {
        TextStyleSet styleResolver = (TextStyleSet) composer.consume(styleResolverKey);
        // Ordinals 3, 5 and 11 derive from the token1, token4 and token7 styles; 8 and 10 put
        // emphasis into different slots of token7Style; 6 and 13 ignore the style set. Any other
        // ordinal fails through Checks.unreachable.
        switch (type.ordinal()) {
            case 0:
                return styleResolver.token0Style;
            case 1:
                return styleResolver.token1Style;
            case 2:
                return styleResolver.token2Style;
            case 3:
                return withDefaultStyle(styleResolver.token1Style);
            case 4:
                return styleResolver.token4Style;
            case 5:
                return withDefaultStyle(styleResolver.token4Style);
            case 6:
                return PlainStyle.DEFAULT;
            case 7:
                return styleResolver.token7Style;
            case 8:
                return StyledTextSpec.copyWith(styleResolver.token7Style, StyleDefaults.emphasis, null, null, StyleDefaults.emphasis, 6);
            case 9:
                return styleResolver.token9Style;
            case 10:
                return StyledTextSpec.copyWith(styleResolver.token7Style, null, StyleDefaults.emphasis, StyleDefaults.emphasis, null, 9);
            case 11:
                return withDefaultStyle(styleResolver.token7Style);
            case 12:
                return styleResolver.token12Style;
            case 13:
                return KeyDigests.DEFAULT_STYLE;
            case 14:
                return styleResolver.token14Style;
            default:
                Checks.unreachable();
                return null;
        }
    }

    /**
     * Copies the style with emphasis in its third and fourth slots, leaving the first two as they
     * were.
     */
    public static StyledTextSpec withDefaultStyle(StyledTextSpec style) {
        return StyledTextSpec.copyWith(style, null, null, StyleDefaults.emphasis, StyleDefaults.emphasis, 3);
    }
}
